/*
 * Renders the cancel text for a button row on a single line, cutting off overflow with an
 * ellipsis.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

object CancelLabel {
    @Composable
    fun RowScope.Label() {
        Text(
            text = "Отмена",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
