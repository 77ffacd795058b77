/*
 * Forwards the patch and the offline flag to the repository's editTask and discards any value it
 * returns.
 */
package app.ui.tasks

import ru.drabetra.klubochek.data.models.TaskEditPatchRequest

class PatchTaskCoroutine(
    private val viewModel: TasksViewModel,
    private val taskId: String,
    private val request: TaskEditPatchRequest,
    private val offline: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.taskRepository.editTask(taskId, request, offline)
    }
}
