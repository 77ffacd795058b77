/*
 * Draws a pill badge's text on one line in a medium-weight small label style, padded 8dp sideways
 * and 2dp vertically.
 */
package investments

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
private fun PillBadgeContent(text: String, highlighted: Boolean) {
    val typography = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Medium)
    // Highlighted badges use onSurfaceVariant and others use primary, so the accent colour goes to
    // badges that are not highlighted.
    val color = if (highlighted) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.primary
    Text(
        text = text,
        style = typography,
        color = color,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
    )
}
