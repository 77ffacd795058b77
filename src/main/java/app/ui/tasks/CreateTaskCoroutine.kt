/*
 * Creates a task through CreateTaskRequestCoroutine, run under CoroutineHelper.apiCall, and then
 * branches on whether the outcome carries an exception. On success the task is added to the view
 * model's cached response, the screen state is refreshed with a toast, an analytics event is
 * logged and onResult gets true. On failure a mapped user message goes to owner.reportError and
 * onResult gets false.
 */
package app.ui.tasks

import app.coroutines.CoroutineHelper
import app.errors.ErrorMapper
import app.format.SuccessResult as UiEvent
import ru.drabetra.klubochek.data.models.CreateTaskRequest

class CreateTaskCoroutine(
    private val owner: TasksViewModel,
    private val request: CreateTaskRequest,
    private val onResult: (Boolean) -> Unit,
) {
    suspend fun run() {
        val tryResult = CoroutineHelper.apiCall(CreateTaskRequestCoroutine(owner, request)::run)
        val exception = tryResult.exceptionOrNull()
        if (exception == null) {
            val task = tryResult.getOrThrow()
            val response = owner.tasksResponse
            // The new task is added to the full cached list, not to the filtered one. For example,
            // 3 cached tasks become 4, while visibleTasks may still hide the new one.
            val newTasks = response.tasks + task
            owner.tasksResponse = response.copy(tasks = newTasks)
            val data = owner.currentState()
            // When no current screen state exists, the UI update and toast are skipped, but the
            // cache change, the log event and the callback still happen.
            if (data != null) {
                val visible = owner.visibleTasks(owner.tasksResponse.tasks)
                owner.tasksState.value = UiEvent(data.copy(tasks = visible, toast = "Задача создана"))
            }
            val params = mapOf("taskId" to task.taskId)
            owner.logger.logEvent("task_created", params)
            onResult.invoke(true)
        } else {
            val userError = ErrorMapper.userMessage(
                exception,
                "Задача не найдена — возможно, удалена",
                "Модуль «Задачи» выключен владельцем"
            )
            owner.reportError(userError)
            onResult.invoke(false)
        }
    }
}
