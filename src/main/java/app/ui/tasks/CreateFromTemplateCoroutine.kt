/*
 * Applies a template to create a task, appends it to the cached response, republishes the filtered
 * list with a toast and logs the template use; on failure it shows a mapped error message instead.
 */
package app.ui.tasks

import app.util.safeCall
import app.errors.ErrorMapper.message as errorMessage
import app.format.SuccessResult as UiEvent

suspend fun TasksViewModel.createFromTemplate(templateId: String) {
    val result = safeCall { fetchTask(templateId) }

    result.onSuccess { task ->
        tasksResponse = tasksResponse.withTasks(tasksResponse.tasks + task)
        // With no current state, the cache still grows and the use is still logged, but no UI
        // update is published.
        getCurrentState()?.let { state ->
            val filteredTasks = filterTasks(tasksResponse.tasks)
            tasksState.value = UiEvent(
                state.copy(
                    tasks = filteredTasks,
                    toast = "Задача создана из шаблона",
                ),
            )
        }
        logger.i("template_used", mapOf("templateId" to templateId))
    }

    result.exceptionOrNull()?.let { error ->
        showError(
            errorMessage(
                error,
                "Задача не найдена — возможно, удалена",
                "Модуль «Задачи» выключен владельцем",
            ),
        )
    }
}
