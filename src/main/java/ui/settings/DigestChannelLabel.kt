/*
 * Builds the row content for a channel label by finding the channel's title and passing the id and
 * title to displayName.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import ru.drabetra.klubochek.data.models.DigestChannel

/**
 * The lookup matches a channel whose messenger field equals channelId; when none matches, the
 * title is null.
 */
fun DigestChannelLabel(
    channelId: String,
    channels: List<DigestChannel>,
): @Composable RowScope.() -> Unit = {
    val title = channels.firstOrNull { it.messenger == channelId }?.title
    Text(
        text = "Канал: ${displayName(channelId, title)}",
        modifier = Modifier.weight(1f),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
