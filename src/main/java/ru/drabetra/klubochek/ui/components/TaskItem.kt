package ru.drabetra.klubochek.ui.components

import androidx.compose.runtime.Composable
import app.ui.tasks.TaskCard
import java.time.LocalDate
import ru.drabetra.klubochek.data.models.Task

/**
 * One row of the task list: the task's card; a tap opens the task, a long press its actions.
 * The card judges overdue dates against the current day itself.
 */
@Composable
fun TaskItem(task: Task, today: LocalDate, onClick: (Task) -> Unit, onAction: (Task) -> Unit) {
    TaskCard(task = task, onClick = { onClick(task) }, onLongClick = { onAction(task) })
}
