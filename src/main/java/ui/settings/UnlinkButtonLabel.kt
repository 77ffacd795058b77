/*
 * Gives the unlink button fixed text that is ellipsized rather than wrapped when the row leaves it
 * too little width.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/** Single-line label for the unlink button. */
@Composable
fun RowScope.UnlinkButtonLabel() {
    Text(
        text = "Отвязать",
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}
