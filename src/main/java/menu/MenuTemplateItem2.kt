/*
 * Renders one menu template as a single row: a plate emoji on the left, then a text column with
 * the dish name, an optional note, a usage line and, when there are items, a product count. All
 * values come straight from the passed MenuTemplate. The function keeps no state and handles no
 * clicks, so a caller such as a clickable card supplies the interaction.
 */
package menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.drabetra.klubochek.data.repo.MenuTemplate

@Composable
fun MenuTemplateItem2(template: MenuTemplate) {
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text("🍽", style = MaterialTheme.typography.titleMedium)
        // Weight 1f gives the column all the width left after the emoji and spacing, which bounds
        // the texts so their ellipsis truncation can take effect.
        Column (
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                template.dish,
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Null, empty or whitespace-only notes are dropped, so no empty two-line slot is
            // drawn.
            template.note.takeIf { !it.isNullOrBlank() }?.let {
                Text(
                    it,
                    style = MaterialTheme.typography.bodySmall,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            Text(
                "использован ${formatTimesCount(template.usageCount)}",
                style = MaterialTheme.typography.labelSmall,
                maxLines = 1,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // With no items the product-count line is left out rather than showing zero.
            if (template.items.isNotEmpty()) {
                Text(
                    "Продукты: ${template.items.size}",
                    style = MaterialTheme.typography.labelSmall,
                    maxLines = 1,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}
