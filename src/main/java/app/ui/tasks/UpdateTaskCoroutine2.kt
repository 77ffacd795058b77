/*
 * Sends an UpdateTaskRequest through UpdateTaskCoroutine. On success it merges each non-null
 * request field into the cached row for taskId, writes the new list back, republishes the visible
 * tasks with a toast, logs the update and calls onResult(true). On failure it reports a mapped
 * user message and calls onResult(false). Unlike EditTaskCoroutine, this path treats null request
 * fields as keeping the cached value, and it also carries status and recurrenceUntil.
 */
package app.ui.tasks

import app.format.SuccessResult
import app.util.safeCall
import app.errors.ErrorMapper
import ru.drabetra.klubochek.data.models.UpdateTaskRequest
import ru.drabetra.klubochek.data.models.UserRef

/**
 * Sends an [UpdateTaskRequest], merges it into the cached task list on success
 * and reports the outcome through [onResult].
 */
class UpdateTaskCoroutine2(
    private val viewModel: TasksViewModel,
    private val taskId: String,
    private val request: UpdateTaskRequest,
    private val onResult: (Boolean) -> Unit,
) {
    suspend operator fun invoke() {
        val result =
            safeCall {
                UpdateTaskCoroutine(viewModel, taskId, request).invoke()
            }

        result.onSuccess {
            val currentTasks = viewModel.tasksResponse
            val updatedTasks =
                currentTasks.tasks.map { t ->
                    if (t.taskId == taskId) {
                        // Each field falls back with ?:, so a request carrying only a new priority
                        // changes just the priority and leaves title, note and the rest untouched.
                        // The assignee also keeps its cached value when assigneeId is null or
                        // names no family member.
                        t.copy(
                            title = request.title ?: t.title,
                            note = request.note ?: t.note,
                            status = request.status ?: t.status,
                            priority = request.priority ?: t.priority,
                            dueAt = request.dueAt ?: t.dueAt,
                            scope = request.scope ?: t.scope,
                            assignee =
                                request.assigneeId?.let { id ->
                                    viewModel.getFamilyMembers().find { it.userId == id }
                                        ?.user?.let { UserRef(it.id, it.displayName, it.avatarEmoji) }
                                } ?: t.assignee,
                            rpReward = request.rpReward ?: t.rpReward,
                            recurrence = request.recurrence ?: t.recurrence,
                            recurrenceUntil = request.recurrenceUntil ?: t.recurrenceUntil,
                            recurrenceInterval = request.recurrenceInterval ?: t.recurrenceInterval,
                            hiddenFrom = request.hiddenFrom ?: t.hiddenFrom,
                        )
                    } else {
                        t
                    }
                }

            // This write must come before the state rebuild below, which reads tasksResponse.tasks
            // back to compute the visible list.
            viewModel.tasksResponse =
                currentTasks.withTasks(updatedTasks)
            // With no current state only the cache changes; onResult(true) still runs.
            viewModel.getCurrentState()?.let { data ->
                val newData =
                    data.copy(
                        tasks = viewModel.visibleTasks(viewModel.tasksResponse.tasks),
                        toast = "Задача обновлена",
                    )
                viewModel.tasksState.value = SuccessResult(newData)
            }

            viewModel.logger.logEvent("task_updated", mapOf("taskId" to taskId))
            onResult(true)
        }

        // The not-found and module-off cases get task-specific texts, and onResult(false) follows
        // the report.
        result.onFailure { error ->
            viewModel.reportError(
                ErrorMapper.userMessage(
                    t = error,
                    notFoundMsg = "Задача не найдена — возможно, удалена",
                    moduleOffMsg = "Модуль «Задачи» выключен владельцем",
                ),
            )
            onResult(false)
        }
    }
}
