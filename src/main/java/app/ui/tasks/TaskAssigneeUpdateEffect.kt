/*
 * Trims the input and passes it, with the task's current subtasks, to addSubtask.
 */
package app.ui.tasks

import ru.drabetra.klubochek.data.models.Task

suspend fun TaskAssigneeUpdateEffect(viewModel: TasksViewModel, taskId: String, task: Task, assigneeInput: String) =
    viewModel.taskRepository.addSubtask(taskId, task.subtasks, assigneeInput.trim())
