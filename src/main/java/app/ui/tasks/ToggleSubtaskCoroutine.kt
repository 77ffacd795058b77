package app.ui.tasks

import app.format.SuccessResult
import app.errors.ErrorMapper
import ru.drabetra.klubochek.data.models.Subtask

/**
 * ToggleSubtask coroutine. Does nothing if the task is not in the local
 * `tasksResponse`; otherwise flips a subtask’s completed flag server-side,
 * mirrors the change into the local mutable `tasksResponse`, re-applies the
 * active filters onto the state, logs, and shows an error toast on failure.
 * The inverted flag (`!completed`) is captured into `newCompleted` at
 * construction.
 */
internal class ToggleSubtaskCoroutine(
    private val viewModel: TasksViewModel,
    private val taskId: String,
    private val subId: String,
    completed: Boolean
) {
    /**
     * Computed once at construction, so the server call and the local mirror always agree on the
     * target state.
     */
    private val newCompleted = !completed
    /** Runs the coroutine body. */
    suspend operator fun invoke() {
        // For an unknown taskId there is no request, no state change and no error shown.
        val currentTask = viewModel.tasksResponse.tasks.firstOrNull { it.taskId == taskId }
        if (currentTask != null) {
            runCatching {
                viewModel.taskRepository.toggleSubtask(taskId, subId, newCompleted)
            }.onSuccess {
                // The local copy is rewritten only after the server call succeeds. Other tasks and
                // subtasks are kept unchanged.
                val updatedTasks = viewModel.tasksResponse.tasks.map { task ->
                    if (task.taskId == taskId) {
                        val updatedSubs = task.subtasks.map { sub: Subtask ->
                            if (sub.id == subId) sub.copy(done = newCompleted) else sub
                        }
                        task.copy(subtasks = updatedSubs)
                    } else { task }
                }
                // tasksResponse is replaced first, and the visible list is re-filtered from it so
                // both stay in sync.
                viewModel.tasksResponse = viewModel.tasksResponse.copy(tasks = updatedTasks)
                viewModel.getCurrentState()?.let { data ->
                    viewModel.tasksState.value = SuccessResult(
                        data.copy(tasks = viewModel.applyFilters(viewModel.tasksResponse.tasks))
                    )
                }
                viewModel.logger.logAction("subtask_toggled", mapOf("taskId" to taskId, "subId" to subId))
            }.onFailure { error ->
                viewModel.showError(
                    ErrorMapper.toUiError(
                        error,
                        notFoundMessage = "Задача не найдена — возможно, удалена",
                        moduleMessage = "Модуль «Задачи» выключен владельцем"
                    )
                )
            }
        }
    }
}
