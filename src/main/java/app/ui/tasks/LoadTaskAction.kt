/*
 * Suspending action that confirms a task by id through the view model's repository and returns the
 * TaskConfirmAck; ConfirmTaskAction invokes it.
 */
package app.ui.tasks

import ru.drabetra.klubochek.data.models.Task
import ru.drabetra.klubochek.data.models.TaskConfirmAck

internal class LoadTaskAction(
    private val viewModel: TasksViewModel,
    private val taskId: String,
    private val task: Task?,
) : suspend () -> TaskConfirmAck {

    override suspend operator fun invoke(): TaskConfirmAck {
        return viewModel.taskRepository.confirmTask(taskId)
    }
}
