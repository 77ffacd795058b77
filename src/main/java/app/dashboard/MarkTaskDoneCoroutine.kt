/*
 * Sends a done status for one task, then asks the view model to reload the dashboard whether the
 * update succeeded or failed.
 */
package app.dashboard

import app.errors.toUserMessage
import java.util.concurrent.CancellationException
import app.model2.TaskStatus
import ru.drabetra.klubochek.data.models.UpdateTaskRequest

class MarkTaskDoneCoroutine(
    private val viewModel: DashboardViewModel,
    private val taskId: String,
) {
    suspend fun run() {
        try {
            viewModel.taskRepo.updateTask(
                taskId,
                UpdateTaskRequest(status = TaskStatus.DONE),
            )
            viewModel.loadDashboard()
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            // Gives specific texts for not-found and forbidden responses; other failures use the
            // default mapping.
            viewModel.mutableErrorMessage.value =
                throwable.toUserMessage(
                    notFound = "Задача не найдена — возможно, удалена",
                    forbidden = "Не удалось отметить задачу",
                )
            viewModel.loadDashboard()
        } finally {
            // Runs on success, failure and cancellation alike, so toggleTask accepts a new task
            // afterwards.
            viewModel.mutableProcessingTaskId.value = null
        }
    }
}
