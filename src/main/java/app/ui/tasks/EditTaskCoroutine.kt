/*
 * Sends a task edit patch through PatchTaskCoroutine, choosing offline mode from the current role.
 * On success it rewrites the matching cached row, publishes a refreshed success state with a
 * toast, logs the edit and calls onResult(true); on failure it reports a mapped user message and
 * calls onResult(false). The cache must be written before the UI state is rebuilt, because the new
 * visible list is read back from it.
 */
package app.ui.tasks

import app.format.SuccessResult
import app.util.safeCall
import app.errors.ErrorMapper
import app.model2.Role2
import ru.drabetra.klubochek.data.models.TaskEditPatchRequest

/**
 * Patches a task and, on success, merges the patch over the in-memory row so the
 * UI shows the new state without waiting for the next task list sync.
 * The outcome is reported through [onResult].
 */
class EditTaskCoroutine(
    private val viewModel: TasksViewModel,
    private val taskId: String,
    private val request: TaskEditPatchRequest,
    private val onResult: (Boolean) -> Unit,
) {
    suspend operator fun invoke() {
        // Only the CHILD role takes the offline path; every other role sends the patch with
        // offline set to false.
        val offline = viewModel.getCurrentRole() == Role2.CHILD
        val result = safeCall {
            PatchTaskCoroutine(viewModel, taskId, request, offline = offline).invoke()
        }

        result.onSuccess {
            // While offline the reward and recurrence fields keep their cached values.
            val current = viewModel.tasksResponse
            val updated = current.tasks.map { t ->
                if (t.taskId != taskId) return@map t
                // Fields are taken straight from the request instead of falling back with ?:, so
                // the patch replaces the cached values. Only hiddenFrom keeps the cached value
                // when the request's is null. A null assigneeId, or one matching no family member,
                // leaves the assignee null.
                t.copy(
                    title = request.title,
                    note = request.note,
                    priority = request.priority,
                    dueAt = request.dueAt,
                    scope = request.scope,
                    assignee = request.assigneeId?.let { id ->
                        viewModel.getFamilyMembers().firstOrNull { it.userId == id }
                            ?.user?.let { u ->
                                ru.drabetra.klubochek.data.models.UserRef(u.id, u.displayName, u.avatarEmoji)
                            }
                    },
                    rpReward = if (offline) t.rpReward else request.rpReward,
                    recurrence = if (offline) t.recurrence else request.recurrence,
                    recurrenceInterval = if (offline) t.recurrenceInterval else request.recurrenceInterval,
                    hiddenFrom = request.hiddenFrom ?: t.hiddenFrom,
                )
            }
            viewModel.tasksResponse = current.withTasks(updated)
            // If there is no current state, the UI is left as it is, yet the cache update stands
            // and onResult(true) still runs.
            viewModel.getCurrentState()?.let { data ->
                viewModel.tasksState.value = SuccessResult(
                    data.copy(
                        tasks = viewModel.visibleTasks(viewModel.tasksResponse.tasks),
                        toast = "Задача обновлена",
                    ),
                )
            }

            viewModel.logger.logEvent("task_edited", mapOf("taskId" to taskId))
            onResult(true)
        }

        // The not-found and module-off cases get task-specific texts, and the caller is told the
        // edit failed.
        result.onFailure { error ->
            viewModel.reportError(
                ErrorMapper.userMessage(
                    t = error,
                    notFoundMsg = "Задача не найдена — возможно, удалена",
                    moduleOffMsg = "Модуль «Задачи» выключен владельцем",
                )
            )
            onResult(false)
        }
    }
}
