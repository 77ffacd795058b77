/*
 * Shows a fixed one-line text label in a row, cut short with an ellipsis when the row is too
 * narrow.
 */
package app.ui.budget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal object CancelButtonLabel {
    @Composable
    internal fun RowScope.Label() {
        // With softWrap off and maxLines 1, long text is truncated instead of wrapping.
        Text(
            text = "Отмена",
            softWrap = false,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = androidx.compose.ui.Modifier,
        )
    }
}
