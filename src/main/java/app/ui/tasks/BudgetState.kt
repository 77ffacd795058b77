package app.ui.tasks

/** An entry of the task list grouped by date: a date Header or a TaskItem. */
sealed interface BudgetState
