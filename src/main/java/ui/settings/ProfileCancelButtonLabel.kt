/*
 * Draws the cancel label in a row on a single line, cutting overflow with an ellipsis.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun RowScope.ProfileCancelButtonLabel() {
    Text("Отмена", maxLines = 1, overflow = TextOverflow.Ellipsis)
}
