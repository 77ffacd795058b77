/*
 * Lists a task's details as labelled rows: status, assignee, author and due date always appear,
 * with fallback text when empty, while event, reward and award-time rows appear only when their
 * fields are set.
 */
package app.ui.tasks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import ru.drabetra.klubochek.data.models.Task
import app.model2.TaskStatus
import app.format.DateFormats.formatIsoDateTime as formatRelativeDate

@Composable
fun TaskInfoContent(task: Task) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        DetailRow(
            label = "Статус",
            value = when (task.status) {
                TaskStatus.TODO ->
                    "Ожидают"
                TaskStatus.IN_PROGRESS ->
                    "В работе"
                TaskStatus.DONE ->
                    "Готово"
            },
        )
        DetailRow(
            label = "Исполнитель",
            value = task.assignee
                ?.let { "${it.avatarEmoji} ${it.displayName}" }
                ?: "Не назначен",
        )
        DetailRow(
            label = "Автор",
            value = task.createdBy
                ?.let { "${it.avatarEmoji} ${it.displayName}" }
                ?: "—",
        )
        DetailRow(
            label = "Срок",
            value = task.dueAt?.let(::formatRelativeDate) ?: "Без срока",
        )

        task.event?.let { event ->
            DetailRow(
                label = "Событие",
                value = "⟶ ${event.taskTitle}" + (event.startAt?.let { startAt ->
                    runCatching { " · ${formatRelativeDate(startAt)}" }.getOrNull()
                } ?: ""),
            )
        }

        // A reward of 50 renders as "50 RP".
        task.rpReward?.let { reward ->
            DetailRow(label = "Награда", value = "$reward RP")
        }

        task.rpAwardedAt?.let { awardedAt ->
            DetailRow(
                label = "Награда начислена",
                value = formatRelativeDate(awardedAt),
            )
        }
    }
}
