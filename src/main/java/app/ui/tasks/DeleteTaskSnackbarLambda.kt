/*
 * Shows a long snackbar with an undo action after a task is removed, then either restores the task
 * or confirms the deletion once the snackbar ends.
 */
package app.ui.tasks

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.lifecycle.viewModelScope
import ru.drabetra.klubochek.data.models.Task
import kotlinx.coroutines.launch

internal class DeleteTaskSnackbarLambda(
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: TaskViewModel,
    private val task: Task,
) {

    suspend operator fun invoke() {
        val removedTaskId = task.taskId
        // Stays false unless undo is tapped. Dismissal, timeout or cancellation of this coroutine
        // all lead to the deletion being confirmed in the finally block.
        var actionPerformed = false
        try {
            val result = snackbarHostState.showSnackbar(
                message = "Задача удалена",
                actionLabel = "Отменить",
                duration = SnackbarDuration.Long,
            )
            actionPerformed = result == SnackbarResult.ActionPerformed
        } finally {
            // Undo restores the task; otherwise the deletion is carried out.
            if (actionPerformed) {
                viewModel.updateStatus(task = task)
            } else {
                // Launched in the view model's scope, so the confirmation does not depend on this
                // possibly cancelled coroutine.
                viewModel.viewModelScope.launch {
                    viewModel.confirmDelete(removedTaskId)
                }
            }
        }
    }
}
