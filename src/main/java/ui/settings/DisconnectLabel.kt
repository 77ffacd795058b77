/*
 * Renders the disconnect text in the theme's error colour on a single line, for use inside a
 * button row, with an ellipsis on overflow.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

object DisconnectLabel {
    @Composable
    fun RowScope.Label() {
        Text(
            text = "Отключить",
            color = MaterialTheme.colorScheme.error,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
