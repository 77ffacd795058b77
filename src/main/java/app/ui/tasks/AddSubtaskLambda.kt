/*
 * Adds a subtask to a task already held in the view model's cached response. On success it appends
 * the returned subtask to that task locally, republishes the filtered success state and logs an
 * event. On failure it shows an error message built from the failure.
 */
package app.ui.tasks

import app.format.SuccessResult
import app.util.safeCall as safeApiCall

internal class AddSubtaskLambda(
    private val viewModel: TaskViewModel,
    private val taskId: String,
    private val subtaskTitle: String,
) {
    suspend operator fun invoke() {
        // If the task id is not in the cached list, the call returns before any repository request
        // is made.
        val task = viewModel.tasksResponse.tasks.firstOrNull { it.taskId == taskId } ?: return
        // The task's current subtasks are passed along with the new title.
        safeApiCall { viewModel.taskRepository.addSubtask(taskId, task.subtasks, subtaskTitle) }
            .onSuccess { subtask ->
                viewModel.tasksResponse = viewModel.tasksResponse.copy(
                    tasks = viewModel.tasksResponse.tasks.map { t -> if (t.taskId == taskId) t.copy(subtasks = t.subtasks + subtask) else t }
                )
                // With no current state, only the cached response is updated and no new UI state
                // is published.
                viewModel.getCurrentState()?.let {
                    viewModel._tasksState.value = SuccessResult(
                        it.copy(tasks = viewModel.filterTasks(viewModel.tasksResponse.tasks)),
                    )
                }
                viewModel.logger.log(
                    event = "subtask_added",
                    params = mapOf("taskId" to taskId)
                )
            }
            .onFailure { e ->
                viewModel.showError(
                    e.toUserMessage(
                        "Задача не найдена — возможно, удалена",
                        "Модуль «Задачи» выключен владельцем",
                    )
                )
            }
    }
}
