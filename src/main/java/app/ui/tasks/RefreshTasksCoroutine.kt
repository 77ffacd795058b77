package app.ui.tasks

import app.format.ErrorResult
import app.format.SuccessResult
import app.errors.ErrorMapper

/**
 * RefreshTasks coroutine. Fetches the tasks data + templates (keeping the
 * previous templates if that fetch fails), filters the task list against the
 * current filters, computes the identity/role aux fields, publishes a
 * `SuccessResult(TasksData(...))` and logs the refresh.
 * On failure it keeps the existing data and surfaces the mapped error as a
 * toast (`refreshing=false`), or publishes an `ErrorResult` when no data is shown.
 */
internal class RefreshTasksCoroutine(
    private val viewModel: TasksViewModel
) {
    /** Runs the coroutine body. */
    suspend operator fun invoke() {
        val tasksResult = runCatching { viewModel.taskRepository.getTasks() }
        tasksResult
            .onSuccess { tasksResponse ->
                viewModel.tasksResponse = tasksResponse

                // A failed template fetch is ignored. viewModel.tasks keeps its previous list, and
                // the refresh still publishes using it.
                val templatesResult = runCatching { viewModel.taskRepository.getTemplates() }
                templatesResult.onSuccess { list -> viewModel.tasks = list }

                val currentData = viewModel.getCurrentState()
                // Filters come from the shown state, so a refresh keeps the current selection.
                // Default filters apply only when nothing is shown.
                val filters = currentData?.filters ?: TasksFilters()
                val filteredTasks = viewModel.filterTasks(tasksResponse.tasks, filters)
                val streak = tasksResponse.streak
                val pendingRp = tasksResponse.pendingRp
                val members = viewModel.getFamilyMembers()
                val templates = viewModel.tasks

                val myUser = viewModel.getCurrentMe()?.user
                val myUserId = myUser?.id ?: ""
                // Looked up by matching the user id among the active family's members. It is null
                // when there is no active family or no match.
                val myMemberId = viewModel.getCurrentMe()?.let { me ->
                    me.activeFamily
                        ?.members
                        ?.firstOrNull { it.user?.id == me.requireUser().id }
                        ?.memberId
                }
                val myRole = viewModel.getCurrentRole()

                // refreshing is always reset here and any pending toast is carried over.
                // hasActiveFilters compares by equals against a default TasksFilters.
                viewModel.tasksState.value = SuccessResult(
                    TasksData(
                        tasks = filteredTasks,
                        streak = streak,
                        pendingRp = pendingRp,
                        filters = filters,
                        members = members,
                        templates = templates,
                        myUserId = myUserId,
                        myMemberId = myMemberId,
                        myRole = myRole,
                        refreshing = false,
                        toast = currentData?.toast,
                        hasActiveFilters = filters != TasksFilters()
                    )
                )

                // The count is the unfiltered server total, not the number of tasks left after
                // filtering.
                viewModel.logger.logEvent("tasks_refreshed", mapOf("count" to tasksResponse.tasks.size.toString()))
            }
            .onFailure { error ->
                val uiError = ErrorMapper.toUiError(
                    error,
                    notFoundMessage = "Задача не найдена — возможно, удалена",
                    moduleMessage = "Модуль «Задачи» выключен владельцем"
                )
                // When data is shown, the old list stays visible and the error becomes a toast.
                // ErrorResult replaces the screen only when nothing was shown.
                val currentData = viewModel.getCurrentState()
                viewModel.tasksState.value = when {
                    currentData != null -> SuccessResult(
                        currentData.copy(
                            refreshing = false,
                            toast = uiError
                        )
                    )
                    else -> ErrorResult(uiError)
                }
            }
    }
}
