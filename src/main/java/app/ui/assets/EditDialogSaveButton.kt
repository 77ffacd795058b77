/*
 * Label content for the edit dialog's save button: "Сохранить" on one line, ellipsized when
 * narrow.
 */
package app.ui.assets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

private val EditDialogSaveButton: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text("Сохранить", overflow = TextOverflow.Ellipsis, maxLines = 1) }
