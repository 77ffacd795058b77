/*
 * Single-line Cancel label (text "Отмена") for a button row, cut with an ellipsis when the row is
 * too narrow.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun RowScope.CancelButtonContent() {
    Text(
        text = "Отмена",
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
