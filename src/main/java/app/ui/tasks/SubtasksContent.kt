/*
 * Renders a task's checklist as a heading with the done/total count, followed by one row per
 * subtask. Each row's toggle launches ToggleSubtaskCoroutine in the view model's scope. It passes
 * the task id, the subtask id and the subtask's current done flag. The work is therefore tied to
 * the view model's lifetime rather than to this composable's.
 */
package app.ui.tasks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.Task

@Composable
fun SubtasksContent(
    task: Task,
    viewModel: TasksViewModel,
) {
    // Counted from the same list the rows show, so a task with 3 of 5 items done reads (3/5), and
    // an empty list reads (0/0).
    val done = task.subtasks.count { it.done }
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            "Чек-лист ($done/${task.subtasks.size})",
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(Modifier.height(4.dp))
        // Sorting by key keeps the row order stable whatever order the list arrives in.
        task.subtasks.sortedBy { it.key }.forEach { subtask ->
            val onToggle: () -> Unit = remember(viewModel, task, subtask) {
                {
                    // The lambda is remembered per view model, task and subtask. A changed
                    // subtask, such as one whose done flag flipped, gets a new callback carrying
                    // the new flag.
                    viewModel.viewModelScope.launch {
                        ToggleSubtaskCoroutine(viewModel, task.id, subtask.id, subtask.done)()
                    }
                }
            }
            SubtaskRow(subtask = subtask, onToggle = onToggle)
        }
    }
}
