/*
 * Draws one context menu option as a full-width row: a 20 dp icon, a 12 dp gap, then a one-line
 * label. Icon and text share one tint.
 */
package app.listdetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** Icon and single-line label of a context menu option, both drawn in [tint]. */
@Composable
fun RowScope.ContextMenuOptionItem(icon: ImageVector, tint: Color, label: String) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description; the label beside it carries the meaning.
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(20.dp),
            tint = tint)
        Spacer(Modifier.width(12.dp))
        // Weight 1f gives the label only the width left after the icon and gap, so a long label
        // ends in an ellipsis instead of pushing the row wider.
        Text(
            text = label, modifier = Modifier.weight(1f), color = tint,
            overflow = TextOverflow.Ellipsis, maxLines = 1
        )
    }
}
