/*
 * Renders a task's header as a column: a bold title clipped to two lines, an optional note, and a
 * row of priority and scope badges. For recurring tasks only, that row also gets a repeat icon and
 * a recurrence label built by describeRecurrence.
 */
package app.ui.tasks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.drabetra.klubochek.data.models.Task

@Composable
fun TaskHeaderContent(task: Task) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = task.title,
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )

        // Null and blank notes both become null, so a whitespace-only note shows no row at all.
        val note = task.note?.takeIf(String::isNotBlank)
        if (note != null) {
            Text(
                text = note,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            PriorityBadge(priority = task.priority)
            // This gap always sits between the two badges; the gap before the repeat icon is added
            // only when a recurrence exists.
            Spacer(modifier = Modifier.size(8.dp))
            ScopeBadge(scope = task.scope.name)
            task.recurrence?.let { recurrence ->
                val text = describeRecurrence(
                    interval = task.recurrenceInterval,
                    recurrence = recurrence,
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The content description repeats the recurrence text, so screen readers announce
                // it in full even when the visible label is ellipsized.
                Icon(
                    imageVector = Icons.Default.Repeat,
                    contentDescription = "Повтор: $text",
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.outline,
                )
                // A weight with fill set to false lets the label take at most the remaining row
                // width without stretching, so long recurrence text ellipsizes on one line instead
                // of pushing the row wider.
                Text(
                    text = text,
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.weight(1f, fill = false),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
