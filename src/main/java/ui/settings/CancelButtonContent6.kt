/*
 * Private row-scoped composable that renders the cancel label on a single line, ending any
 * overflowing text with an ellipsis.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
private fun RowScope.CancelButtonContent() {
    Text("Отмена", maxLines = 1, overflow = TextOverflow.Ellipsis)
}
