package app.ui.budget

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/**
 * Метка кнопки "Погасить": одна строка с многоточием.
 */
@Composable
private fun RepayButtonLabel() { Text("Погасить", maxLines = 1, overflow = TextOverflow.Ellipsis) }
