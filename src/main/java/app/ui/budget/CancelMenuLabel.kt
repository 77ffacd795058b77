/*
 * Renders the same fixed one-line text as the button variant, ending in an ellipsis when the row
 * clips it.
 */
package app.ui.budget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal object CancelMenuLabel {
    @Composable
    internal fun RowScope.Label() {
        // Wrapping is disabled, so text that is too long is truncated rather than making the row
        // taller.
        Text(
            text = "Отмена",
            softWrap = false,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = androidx.compose.ui.Modifier,
        )
    }
}
