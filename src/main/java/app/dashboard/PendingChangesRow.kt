/*
 * Shows a compact row with an upload icon and the number of changes waiting to be sent. The noun
 * is declined by the Russian plural rule. The count comes from a Compose State read inside the
 * row, so any change to that state recomposes it. The label sits in a weighted Text that
 * ellipsizes when space runs out.
 */
package app.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudUpload
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * PendingChangesRow — индикатор отложенных изменений.
 *
 * Компактная строка с иконкой и числом изменений, ожидающих отправки,
 * со склонением слова «изменение» по числу.
 */
@Composable
fun PendingChangesRow(pendingCount: State<Int>) {
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A null contentDescription leaves the icon decorative, and the text carries the meaning.
        Icon(
            Icons.Outlined.CloudUpload, contentDescription = null, modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.tertiary
        )
        // Reading .value inside the composable subscribes this scope to the state.
        val count = pendingCount.value
        // Endings follow the last two digits. 1, 21 and 101 take "изменение", but 11 falls
        // through. 2–4 and 22–24 take "изменения", while 12–14 do not. 0, 5–20 and 25 take
        // "изменений".
        val label = when {
            count % 10 == 1 && count % 100 != 11 -> "$count изменение"
            count % 10 in 2..4 && (count % 100 !in 12..14) -> "$count изменения"
            else -> "$count изменений"
        }
        // weight(1f) gives the text the width left after the icon, so only the text is truncated.
        Text(
            "Изменения ожидают отправки: $label",
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
