/*
 * Suspending action that sends a CreateTaskRequest through the view model's repository and returns
 * createTask's result untyped.
 */
package app.ui.tasks

import ru.drabetra.klubochek.data.models.CreateTaskRequest

private class CreateTaskAction2(
    private val viewModel: TasksViewModel,
    private val request: CreateTaskRequest,
) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? {
        return viewModel.taskRepository.createTask(request)
    }
}
