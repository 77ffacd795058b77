/*
 * Draws a single-line label that fills the spare width, followed by a down-arrow icon. Because
 * invoke is an extension on RowScope, an instance can only be called inside a Row or row-based
 * content lambda.
 */
package app.ui.tasks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.functions.ThreeArgFunction

internal class AssigneeDropdownButtonContent(private val label: String) {
    @Composable
    operator fun RowScope.invoke() {
        // Weight 1f gives the label all leftover width, so the arrow stays at the far end.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = null)
    }
}
