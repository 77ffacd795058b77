package app.ui.tasks

import app.format.SuccessResult
import app.errors.ErrorMapper

/**
 * LoadTasks coroutine. Fetches the available task templates, stores them,
 * and — when a state is already shown — publishes
 * `SuccessResult(data.copy(templates=…))` on `tasksState`.
 * On failure it maps the error to a message and shows it.
 */
internal class LoadTasksCoroutine(
    private val viewModel: TasksViewModel
) {
    /** Runs the coroutine body. */
    suspend operator fun invoke() {
        // Any thrown error ends in the failure branch below, not only network errors.
        val templatesResult = runCatching { viewModel.taskRepository.getTemplates() }
        templatesResult
            .onSuccess { list ->
                viewModel.tasks = list
                // The templates are stored even when nothing is shown yet. Only an existing state
                // gets the new list, so a first load never creates a TasksData here.
                val data = viewModel.getCurrentState()
                if (data != null) {
                    viewModel.tasksState.value = SuccessResult(
                        data.copy(
                            templates = list
                        )
                    )
                }
            }
            .onFailure { error ->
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
