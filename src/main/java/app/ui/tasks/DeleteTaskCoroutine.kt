/*
 * Deletes a task through DeleteTaskRequestCoroutine, run under CoroutineHelper.apiCall, and
 * mirrors the result locally. On success the task is dropped from the view model's cached
 * response, the visible tasks are recomputed from the updated cache, a deletion toast is shown, an
 * event is logged and onResult gets true. On failure a mapped user message goes to reportError and
 * onResult gets false.
 */
package app.ui.tasks

import java.util.ArrayList

import app.coroutines.CoroutineHelper
import app.errors.ErrorMapper
import app.format.SuccessResult as UiEvent
import ru.drabetra.klubochek.data.models.Task

class DeleteTaskCoroutine(
    private val owner: TasksViewModel,
    private val taskId: String,
    private val onResult: (Boolean) -> Unit,
) {
    suspend fun run() {
        val tryResult = CoroutineHelper.apiCall(DeleteTaskRequestCoroutine(owner, taskId)::run)
        val exception = tryResult.exceptionOrNull()
        if (exception == null) {
            val response = owner.tasksResponse
            val filtered = ArrayList<Task>()
            // Every entry with a matching id is removed, not only the first one. For example, ids
            // [a, b, a] with taskId a leave [b]. An id that is absent leaves the list as it was,
            // but the toast and the log event still follow.
            for (item in response.tasks) {
                if (item.taskId != taskId) filtered.add(item)
            }
            owner.tasksResponse = response.copy(tasks = filtered)
            val data = owner.currentState()
            if (data != null) {
                val visible = owner.visibleTasks(owner.tasksResponse.tasks)
                owner.tasksState.value = UiEvent(data.copy(tasks = visible, toast = "Задача удалена"))
            }
            val params = mapOf("taskId" to taskId)
            owner.logger.logEvent("task_deleted", params)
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
