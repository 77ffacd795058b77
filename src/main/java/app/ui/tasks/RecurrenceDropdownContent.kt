/*
 * Draws a recurrence row with the down-arrow icon first, then an 8 dp spacer, then the label. The
 * label has weight 1f so it takes the remaining width and ellipsizes on one line. Call it inside
 * row content as a RowScope extension.
 */
package app.ui.tasks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.functions.ThreeArgFunction

internal class RecurrenceDropdownContent(private val recurrence: String) {
    @Composable
    operator fun RowScope.invoke() {
        Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = null)
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = "Повтор: " + recurrence,
            maxLines = 1,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
        )
    }
}
