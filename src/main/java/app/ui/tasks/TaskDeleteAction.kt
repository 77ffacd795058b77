/*
 * Deletes a task through the repository and logs a task_deleted event on success; on failure it
 * shows a mapped user message.
 */
package app.ui.tasks

import kotlinx.coroutines.CoroutineScope

private class TaskDeleteAction(
    private val viewModel: TasksViewModel,
    private val taskId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            viewModel.taskRepository.deleteTask(taskId)
        }.onSuccess {
            viewModel.logger.logEvent("task_deleted", mapOf("taskId" to taskId))
        }.onFailure { throwable ->
            viewModel.showError(
                throwable.toUserMessage(
                    notFoundMessage = "Задача не найдена — возможно, удалена",
                    taskDisabledMessage = "Модуль «Задачи» выключен владельцем",
                ),
            )
            // Reload runs only in the failure branch, after the error is shown.
            viewModel.load()
        }
    }
}
