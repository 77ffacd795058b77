/*
 * Draws a muted settings row with no click handling. A 28 dp icon tinted with the outline colour
 * is followed by a 16 dp gap. Then comes a title and subtitle, both in onSurfaceVariant.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun SettingsRowDisabledContent(icon: ImageVector, title: String, subtitle: String) {
  // Only 4 dp of vertical padding is added and none horizontally, so the row spans its parent's
  // full width.
  Row(
      modifier = Modifier.Companion.fillMaxWidth().padding(horizontal = 0.dp, vertical = 4.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically) {
        // With a null content description, accessibility services skip the icon and read only the
        // two texts.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.Companion.size(28.dp),
            tint = MaterialTheme.colorScheme.outline)
        Spacer(modifier = Modifier.Companion.width(16.dp))
        // Weight 1f gives the text column all width left after the icon and spacer, so long text
        // ellipsizes instead of overflowing the row.
        Column(
            modifier = Modifier.Companion.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
              Text(
                  text = title,
                  style = MaterialTheme.typography.titleMedium,
                  color = MaterialTheme.colorScheme.onSurfaceVariant,
                  maxLines = 1,
                  overflow = TextOverflow.Ellipsis)
              // The subtitle may wrap to two lines before it is truncated, while the title is cut
              // after one.
              Text(
                  text = subtitle,
                  style = MaterialTheme.typography.bodySmall,
                  color = MaterialTheme.colorScheme.onSurfaceVariant,
                  maxLines = 2,
                  overflow = TextOverflow.Ellipsis)
            }
      }
}
