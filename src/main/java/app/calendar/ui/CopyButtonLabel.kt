/*
 * A single-line label for a copy button in a row, cut off with an ellipsis when the row leaves too
 * little width.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

object CopyButtonLabel {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = "Копировать",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
