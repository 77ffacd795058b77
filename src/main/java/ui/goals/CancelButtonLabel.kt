/*
 * Shows the Russian "Cancel" label as single-line, ellipsized text, for use inside a row such as a
 * button's content.
 */
package ui.goals

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

object CancelButtonLabel : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            text = "Отмена",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
