/*
 * Draws one search result as a row: an icon chosen from the hit's view string, then a column with
 * the title and, when present, the subtitle. The column takes the remaining width through its
 * weight, so long text wraps or ellipsizes instead of pushing the icon aside.
 */
package app.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Notes
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.Checklist
import androidx.compose.material.icons.outlined.Event
import androidx.compose.material.icons.outlined.RestaurantMenu
import androidx.compose.material.icons.outlined.Savings
import androidx.compose.material.icons.outlined.ShoppingBasket
import androidx.compose.material.icons.outlined.Spa
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun SearchHitRow(hit: ru.drabetra.klubochek.data.models.SearchHit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Matching uses exact lowercase strings; pairs such as calendar and events share an icon,
        // and any view not listed falls back to the same notes icon that personal and notes use.
        val icon = when (hit.view) {
            "lists" -> Icons.Outlined.ShoppingBasket
            "tasks" -> Icons.Outlined.Checklist
            "calendar", "events" -> Icons.Outlined.Event
            "menu" -> Icons.Outlined.RestaurantMenu
            "budget", "transactions" -> Icons.Outlined.Savings
            "goals" -> Icons.Outlined.Spa
            "personal" -> Icons.AutoMirrored.Outlined.Notes
            "settings" -> Icons.Outlined.AccountCircle
            "notes" -> Icons.AutoMirrored.Outlined.Notes
            else -> Icons.AutoMirrored.Outlined.Notes
        }
        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the text beside it.
        Icon(icon, contentDescription = null, modifier = Modifier.size(28.dp), tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(12.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Title and subtitle are each capped at two lines with an ellipsis, so a row holds at
            // most four lines of text.
            Text(
                hit.title,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Medium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            // A null, empty or whitespace-only subtitle adds neither the spacer nor the text, so a
            // title on its own stays centered against the icon.
            hit.subtitle?.takeIf { it.isNotBlank() }?.let {
                Spacer(Modifier.height(2.dp))
                Text(
                    it,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
