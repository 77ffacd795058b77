/*
 * Single-line "Отмена" (Cancel) label for a button row, cut off with an ellipsis when the row is
 * too narrow.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
internal fun RowScope.CancelButtonLabel() {
    Text(
        text = "Отмена",
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
