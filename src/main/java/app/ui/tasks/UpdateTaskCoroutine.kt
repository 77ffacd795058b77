package app.ui.tasks

import ru.drabetra.klubochek.data.models.UpdateTaskRequest

/**
 * UpdateTask coroutine. Sends a task update to the server; it changes no
 * local state and lets errors propagate to the caller.
 */
internal class UpdateTaskCoroutine(
    private val viewModel: TasksViewModel,
    private val taskId: String,
    private val request: UpdateTaskRequest
) {
    /** Runs the coroutine body. */
    suspend operator fun invoke() {
        // Failures reach the caller, and no local list is updated to match.
        viewModel.taskRepository.updateTask(taskId, request)
    }
}
