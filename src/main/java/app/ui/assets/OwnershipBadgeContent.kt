/*
 * Draws one line of text in the given color, padded 10dp across and 4dp down, in semi-bold small
 * label type, with an ellipsis when the label is too long for one line. Content emits that Text
 * and then returns Unit.
 */
package app.ui.assets

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable

class OwnershipBadgeContent(
    val label: String,
    val color: Color
) {
    @Composable
    fun Content(): Any? {
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            color = color,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.SemiBold)
        )
        return kotlin.Unit
    }
}
