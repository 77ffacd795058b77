/*
 * Renders the body of a task card from one Task as a column spaced 8 dp apart. It shows a header
 * row with the priority chip and reward badge, then the title and an optional row of due,
 * checklist and repeat badges. After that come the assignee chip and, when the task is linked to
 * an event, a one-line event label. The overdue check also reads the system clock and default time
 * zone.
 */
package app.ui.tasks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.format.DateFormats
import app.model2.TaskStatus
import ru.drabetra.klubochek.data.models.Task
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

@Composable
fun TaskCardContent(
    t: Task,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            PriorityChip(t.priority)
            // The weighted spacer takes all leftover width, which pushes the reward badge to the
            // row's right edge.
            Spacer(Modifier.weight(1f))
            val rp = t.rpReward
            // Only a positive reward shows the badge; null, zero and negative values hide it.
            if (rp != null && rp > 0) RpBadge(rp = rp)
        }
        Text(
            t.title,
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.SemiBold,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )

        val due = t.dueAt
        val checklist = t.subtasks
        val recurrence = t.recurrence
        // The whole metadata row is skipped when none of its three badges would appear, so no
        // empty row adds spacing to the column.
        if (due != null || checklist.isNotEmpty() || recurrence != null) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                if (due != null) {
                    // An unparsable due date is treated as not overdue
                    val isOverdue = runCatching {
                        // Days are compared in the device's zone, so a task due earlier today is
                        // not overdue; only a due day before today counts.
                        val d = Instant.parse(due).atZone(ZoneId.systemDefault()).toLocalDate()
                        d.isBefore(LocalDate.now())
                    }.getOrDefault(false)
                    // A DONE task is never shown as overdue, whatever its date.
                    DueBadge(dueAt = due, isOverdue = isOverdue && t.status != TaskStatus.DONE)
                }
                if (checklist.isNotEmpty()) {
                    ChecklistProgress(checklist)
                }
                if (recurrence != null) {
                    // A weight with fill = false lets the repeat badge shrink into the width left
                    // by the other badges without being stretched to fill it.
                    RepeatBadge(
                        recurrence = recurrence,
                        interval = t.recurrenceInterval,
                        modifier = Modifier.weight(1f, fill = false)
                    )
                }
            }
        }

        AssigneeChip(assignee = t.assignee)

        t.event?.let { ev ->
            val label = buildString {
                // The label is the arrow prefix plus the event title, with a " · " and the
                // formatted start date added only when startAt is set.
                append("⟶ событие: ").append(ev.taskTitle)
                // The date suffix is left out when the start date cannot be formatted
                ev.startAt?.let { start ->
                    append(runCatching { " · " + DateFormats.formatIsoDate(start) }.getOrDefault(""))
                }
            }
            Text(
                label,
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.primary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
