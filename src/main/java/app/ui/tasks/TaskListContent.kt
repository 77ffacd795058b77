/*
 * Adds a task list to a lazy list: one TaskItem per task keyed by its id, an empty-state label for
 * the selected status when there are no tasks, and a trailing spacer.
 */
package app.ui.tasks

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model2.TaskStatus
import java.time.LocalDate
import ru.drabetra.klubochek.data.models.Task

fun LazyListScope.TaskListContent(
    filteredTasks: List<Task>,
    selectedStatusFilter: TaskStatus,
    today: LocalDate,
    onTaskClick: (Task) -> Unit,
    onTaskAction: (Task) -> Unit,
) {
    // Task ids serve as item keys, so they must be unique within the list.
    items(filteredTasks, key = { it.id }) { task ->
        ru.drabetra.klubochek.ui.components.TaskItem(
            task = task,
            today = today,
            onClick = onTaskClick,
            onAction = onTaskAction,
        )
    }
    if (filteredTasks.isEmpty()) {
        // The key includes the status name, so switching the status filter gives the empty label a
        // new identity.
        item(key = "empty-${selectedStatusFilter.name}") {
            with(StatusEmptyLabel(selectedStatusFilter)) { Content() }
        }
    }
    // Trailing space item at the end of the list
    item(key = "fab-space") {
        Spacer(Modifier.height(80.dp))
    }
}
