package app.ui.tasks

import ru.drabetra.klubochek.data.models.CreateTaskRequest
import ru.drabetra.klubochek.data.models.Task

/**
 * The create request that CreateTaskCoroutine runs through apiCall; any exception reaches the
 * caller, where apiCall wraps it in the result.
 */
class CreateTaskRequestCoroutine(
    private val owner: TasksViewModel,
    private val request: CreateTaskRequest,
) {
    suspend fun run(): Task = owner.taskRepository.createTask(request)
}
