/*
 * Holds the task list filter choices; the defaults show all tasks, completed ones included.
 */
package app.ui.tasks

data class TasksFilters(
    val scope: TaskScope = TaskScope.ALL,
    val assigneeId: String? = null,
    val dueFilter: TaskFilter = TaskFilter.ALL,
    @JvmField val showCompleted: Boolean = true
)
