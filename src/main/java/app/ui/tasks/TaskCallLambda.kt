/*
 * Suspending call that deletes one task by its id through the repository.
 */
package app.ui.tasks

internal class TaskCallLambda(
    private val viewModel: TaskViewModel,
    private val taskId: String,
) {
    suspend operator fun invoke() {
        viewModel.taskRepository.deleteTask(taskId)
    }
}
