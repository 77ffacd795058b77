/*
 * Renders the summary card body for one shopping list: a row holding the list's emoji, a
 * title-and-status text column and a scope badge, with an optional archived label beneath it.
 * Every value shown is read from the ShoppingList passed in on each recomposition, so the
 * composable keeps no state of its own. Whether the archived label appears is decided by the
 * caller's flag.
 */
package app.listdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model2.Scope
import ru.drabetra.klubochek.data.models.ShoppingList

@Composable
fun ListCardContent(showArchived: Boolean, list: ShoppingList) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(list.emoji, style = MaterialTheme.typography.headlineMedium)
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives this column all the width left after the emoji, spacer and badge,
            // so long titles ellipsize instead of pushing the badge off the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = list.title,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // Progress is counted on each recomposition: with 3 items of which 1 is done, the
                // label reads "1 из 3"; with no items, the empty-list text replaces "0 из 0".
                val done = list.items.count { it.done }
                val total = list.items.size
                Text(
                    text = if (total == 0) "Пустой список" else "$done из $total",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The hidden-member count shows only for FAMILY-scoped lists that hide from at
                // least one member; other scopes never show it, even when hiddenFrom has entries.
                if (list.scope == Scope.FAMILY && list.hiddenFrom.isNotEmpty()) {
                    Text(
                        text = "скрыто от ${list.hiddenFrom.size} участников",
                        color = MaterialTheme.colorScheme.tertiary,
                        style = MaterialTheme.typography.labelSmall,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            ScopeBadge(scope = list.scope)
        }
        // This follows the caller's showArchived flag, not list.archived, so the label can differ
        // from the list's own archived field.
        if (showArchived) {
            Text(
                text = "В архиве",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
