package app.ui.tasks

/**
 * Suspend call that removes one task by id through the view model's task repository.
 */
class RemoveTaskRequestCoroutine(
    private val owner: TasksViewModel,
    private val taskId: String,
) {
    suspend fun run() {
        val repo = owner.taskRepository
        repo.deleteTask(taskId)
    }
}
