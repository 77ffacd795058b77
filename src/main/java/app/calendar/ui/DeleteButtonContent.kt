/*
 * Single-line Delete label (text "Удалить") for a button row, drawn in the theme's error color and
 * cut with an ellipsis when space runs short.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun RowScope.DeleteButtonContent() {
    Text(
        text = "Удалить",
        color = MaterialTheme.colorScheme.error,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
