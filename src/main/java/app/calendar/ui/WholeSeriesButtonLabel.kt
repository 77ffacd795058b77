/*
 * Draws the whole-series caption in the theme's error color as a RowScope extension operator for
 * row-scoped button content.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/** Общий label кнопки «Всю серию»: всегда красный + однострочный. */
internal object WholeSeriesButtonLabel {
    @Composable
    operator fun RowScope.invoke() {
        // With softWrap off and Ellipsis overflow, text that does not fit ends in an ellipsis
        // instead of taking a second line.
        Text(
            text = "Всю серию",
            color = MaterialTheme.colorScheme.error,
            maxLines = 1,
            softWrap = false,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
