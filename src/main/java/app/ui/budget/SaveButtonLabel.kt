package app.ui.budget

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/**
 * Метка кнопки подтверждения диалога: "Сохранить" при редактировании, иначе "Добавить".
 */
@Composable
internal fun SaveButtonLabel(isEditMode: Boolean) { Text(if (isEditMode) "Сохранить" else "Добавить", maxLines = 1, overflow = TextOverflow.Ellipsis) }
