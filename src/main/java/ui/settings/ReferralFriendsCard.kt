/*
 * Draws a list of referred friends under a header that shows how many there are. Each friend gets
 * one row with an optional emoji, the display name and a localized status label. Under the row
 * comes a registration-date line when a creation time is present, then a divider. An empty list
 * shows only the header with a count of zero and a short hint.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.format.DateFormats
import ru.drabetra.klubochek.data.models.ReferralFriend

@Composable
fun ReferralFriendsCard(friends: List<ReferralFriend>) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text("Приглашённые друзья (${friends.size})", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        // The header above still renders, showing zero, and the forEach below draws nothing.
        if (friends.isEmpty()) {
            Text("Пока никто не зарегистрировался по вашему коду.", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        friends.forEach { friend ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                // When there is no emoji, no slot or padding is added, so the name starts at the
                // row edge.
                friend.avatarEmoji?.let {
                    Text(text = it, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(end = 8.dp), maxLines = 1)
                }
                // weight(1f) gives the name all width left after the emoji and status, and
                // ellipsis truncates long names so the status stays visible.
                Text(
                    friend.displayName,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(Modifier.width(8.dp))
                // The three known statuses map to labels, and any other value is shown raw. Color
                // is chosen separately: PURCHASED uses primary, REWARDED uses tertiary, and
                // REGISTERED and unknown values use outline.
                Text(
                    when (friend.status) {
                        "REGISTERED" -> "Регистрация"
                        "PURCHASED" -> "Оплата"
                        "REWARDED" -> "Вознаграждение"
                        else -> friend.status
                    },
                    color = when (friend.status) {
                        "PURCHASED" -> MaterialTheme.colorScheme.primary
                        "REWARDED" -> MaterialTheme.colorScheme.tertiary
                        else -> MaterialTheme.colorScheme.outline
                    },
                    style = MaterialTheme.typography.labelMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            // Blank timestamps skip the line entirely rather than showing an empty date.
            if (friend.createdAt.isNotBlank()) {
                // If formatting throws, the first ten characters of the raw string are shown,
                // which is the date part of an ISO timestamp.
                val created = runCatching { DateFormats.formatIsoDateTime(friend.createdAt) }.getOrDefault(friend.createdAt.take(10))
                Text(
                    "Регистрация: $created",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            // Added after every friend, including the last one.
            HorizontalDivider(modifier = Modifier.padding(top = 4.dp))
        }
    }
}
