/*
 * A BudgetState entry wrapping one Task, exposed to Java as a plain field.
 */
package app.ui.tasks

import ru.drabetra.klubochek.data.models.Task

data class TaskItem(@JvmField val task: Task) : BudgetState
