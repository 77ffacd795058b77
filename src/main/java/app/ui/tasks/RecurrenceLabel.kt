@file:JvmName("RecurrenceLabels")

package app.ui.tasks

import app.model2.TaskRecurrence

/** [TaskRecurrence.recurrenceLabel], called with the recurrence as its argument. */
fun recurrenceLabel(recurrence: TaskRecurrence): String = recurrence.recurrenceLabel()
