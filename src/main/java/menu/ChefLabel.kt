/*
 * Renders one padded row naming a meal's cook. If noChef is set, or if no chef reference is given,
 * a muted placeholder appears; otherwise the chef's avatar emoji is shown before their display
 * name. The noChef flag is checked first, so it wins even when a chef is passed.
 */
package menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.drabetra.klubochek.data.models.UserRef

@Composable
fun ChefLabel(
    noChef: Boolean,
    chef: UserRef?,
) {
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // This placeholder and the one in the final branch use identical text and styling, so the
        // row looks the same for an explicit "no chef" and for a null reference.
        if (noChef) {
            Text(
                text = "Без повара",
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        } else if (chef != null) {
            Text(
                text = chef.avatarEmoji,
                style = MaterialTheme.typography.titleLarge,
            )
            // The name is capped at one line and ellipsized so a long name cannot make the row
            // taller, whereas the emoji beside it has no line limit.
            Text(
                text = chef.displayName,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        } else {
            Text(
                text = "Без повара",
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
