/*
 * Renders a fixed one-line label in the theme's error colour, truncated with an ellipsis if the
 * row is too narrow.
 */
package app.ui.budget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal object DeleteSeriesLabel2 {
    @Composable
    internal fun RowScope.Label() {
        // The colour is read from MaterialTheme during composition, so it follows whichever colour
        // scheme is active.
        Text(
            text = "Удалить серию",
            softWrap = false,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            color = MaterialTheme.colorScheme.error,
            modifier = androidx.compose.ui.Modifier,
        )
    }
}
