package app.ui.tasks

import androidx.lifecycle.viewModelScope
import app.model2.TaskStatus
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.Task

/**
 * TaskActionCallback. Dispatches a per-task UI action selected by the
 * lambda index:
 *  - 0: passes the task to the detail state;
 *  - 1: sets the task status to DONE;
 *  - else: launches the task confirmation in the view model scope.
 */
internal class TaskActionCallback(
    private val viewModel: TasksViewModel,
    private val task: Task,
    private val lambda: Int
) : () -> Unit {
    /** Runs the action. */
    override fun invoke() {
        // Any index other than 0 or 1 falls through to confirmation.
        when (lambda) {
            0 -> {
                viewModel.detailState.value = task
            }
            1 -> {
                viewModel.updateStatus(task.taskId, TaskStatus.DONE)
            }
            else -> {
                // Confirmation runs asynchronously in viewModelScope. invoke returns before it
                // finishes, and the job ends if the view model is cleared.
                viewModel.viewModelScope.launch {
                    ConfirmTaskAction(viewModel, task.taskId).invoke(this)
                }
            }
        }
    }
}
