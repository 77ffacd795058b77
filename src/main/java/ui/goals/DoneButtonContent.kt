/*
 * Renders the label "Готово" as one line of text, ellipsized when the button row is too narrow for
 * it.
 */
package ui.goals

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal object DoneButtonContent : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text("Готово", maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
