/*
 * Supplies the label for a cancel button placed in a row: one line of text, ending in an ellipsis
 * when it does not fit.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal object CancelButtonContent2 {
    @Composable
    fun RowScope.Content() = Text("Отмена", overflow = TextOverflow.Ellipsis, maxLines = 1)
}
