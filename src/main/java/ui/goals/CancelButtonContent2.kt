/*
 * Renders the cancel label "Отмена" as one line of text, ellipsized when the row is too narrow to
 * hold it.
 */
package ui.goals

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal object CancelButtonContent2 : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text("Отмена", maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
