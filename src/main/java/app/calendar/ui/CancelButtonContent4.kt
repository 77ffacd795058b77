/*
 * Composable row content that shows "Отмена" on one line, cut off with an ellipsis when space runs
 * short.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

object CancelButtonContent4 {
    @Composable
    public fun RowScope.invoke() {
        Text("Отмена", overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
