/*
 * Confirms one task on the server and mirrors the outcome in the UI. LoadTaskAction makes the
 * repository call. On success the task is marked DONE in the view model's cached response, the
 * visible state is re-emitted with a toast, an event is logged and load() refetches. On failure a
 * mapped error message is shown instead.
 */
package app.ui.tasks

import app.model2.TaskStatus
import app.format.SuccessResult as Loaded
import java.time.Instant
import kotlinx.coroutines.CoroutineScope

internal class ConfirmTaskAction(
    private val viewModel: TasksViewModel,
    private val taskId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val task = viewModel.tasksResponse.tasks.firstOrNull { it.taskId == taskId }
        runCatching { LoadTaskAction(viewModel, taskId, task)() }
            .onSuccess { ack ->
                val msg = if (ack.rpAwarded > 0) {
                    "Подтверждено! +${ack.rpAwarded} RP (баланс: ${ack.newBalance})"
                } else if (ack.alreadyConfirmed) {
                    "Уже подтверждено"
                } else {
                    "Задача подтверждена"
                }
                // Обновляем локально status=DONE.
                val cur = viewModel.tasksResponse
                val mutated = cur.tasks.map { t ->
                    if (t.taskId == taskId) t.copy(
                        status = TaskStatus.DONE,
                        completedAt = t.completedAt ?: Instant.now().toString(),
                    ) else t
                }
                viewModel.tasksResponse = cur.withTasks(mutated)
                val dataNow = viewModel.getCurrentState()
                // The toast is posted only when a current state exists; the list is refiltered
                // from the updated response.
                if (dataNow != null) viewModel._tasksState.value = Loaded(
                    dataNow.copy(
                        tasks = viewModel.filterTasks(viewModel.tasksResponse.tasks),
                        toast = msg,
                    )
                )
                viewModel.logger.logEvent("task_confirmed", mapOf(
                    "taskId" to taskId,
                    "rpAwarded" to ack.rpAwarded.toString(),
                ))
                viewModel.load()
            }
            .onFailure { throwable ->
                viewModel.showError(
                    throwable.toUserMessage(
                        notFoundMessage = "Задача не найдена — возможно, удалена",
                        taskDisabledMessage = "Модуль «Задачи» выключен владельцем",
                    ),
                )
            }
    }
}
