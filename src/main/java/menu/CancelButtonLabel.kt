/*
 * Renders a single-line cancel label for use inside a button row.
 */
package menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/**
 * Подпись кнопки «Отмена».
 */
@Composable
fun RowScope.CancelButtonLabel() {
    // Overflowing text is cut off with an ellipsis.
    Text("Отмена", maxLines = 1, overflow = TextOverflow.Ellipsis)
}
