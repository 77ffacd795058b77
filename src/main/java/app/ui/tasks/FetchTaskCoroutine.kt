/*
 * Returns the task produced by the repository's useTemplate for the given id.
 */
package app.ui.tasks

import ru.drabetra.klubochek.data.models.Task

suspend fun TasksViewModel.fetchTask(taskId: String): Task =
    taskRepository.useTemplate(taskId)
