/*
 * Renders a single-line destructive-action label in the theme's error colour, switching its text
 * on onlyThisOccurrence and ellipsizing it when the row is too narrow.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun RowScope.EventEditDialogButtonContent(onlyThisOccurrence: Boolean) {
    Text(
        text = if (onlyThisOccurrence) "Только это вхождение" else "Удалить",
        color = MaterialTheme.colorScheme.error,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
