/*
 * Shows one note as a clickable card: a title row with a pin icon for pinned notes, an optional
 * preview of the body and the last-update time. Tap and long press go to the two callbacks the
 * caller passes in, so the card itself holds no state.
 */
package app.notes

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.format.DateFormats
import ru.drabetra.klubochek.data.models.Note

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun NoteCard(
    onLongClick: () -> Unit,
    onClick: () -> Unit,
    note: Note,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(onClick = onClick, onLongClick = onLongClick),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // weight(1f, fill = false) lets a long title shrink to the width left beside the pin
            // icon without stretching a short one. The icon stays visible while the title wraps to
            // two lines and then ellipsizes.
            Text(
                text = note.title,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.weight(1f, fill = false),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            if (note.pinned) {
                Spacer(modifier = Modifier.width(8.dp))
                // The description string is the screen-reader label for the pin icon. The spacer
                // above appears only with the icon, so unpinned titles get the full width.
                Icon(
                    imageVector = Icons.Filled.PushPin,
                    contentDescription = "Закреплена",
                    tint = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.size(18.dp),
                )
            }
        }
        // An empty or whitespace-only body is skipped entirely, so the card shows no blank line
        // and no 6 dp gap is added for it.
        if (note.content.isNotBlank()) {
            Text(
                text = note.content,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // Any exception from formatting updatedAt, such as for a malformed timestamp, is caught
        // and a dash is shown instead, so a bad value does not throw during composition.
        Text(
            text = runCatching { DateFormats.formatIsoDateTime(note.updatedAt) }.getOrDefault("—"),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            softWrap = false,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
