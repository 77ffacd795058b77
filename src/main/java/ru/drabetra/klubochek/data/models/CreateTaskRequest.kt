/*
 * Serializable body for creating a task, in which only the title has no default value.
 */
package ru.drabetra.klubochek.data.models

import app.model2.Scope
import app.model2.TaskPriority
import kotlinx.serialization.Serializable

/**
 * Unset fields default to NORMAL priority, FAMILY scope, an empty hiddenFrom list and null
 * elsewhere.
 */
@Serializable
data class CreateTaskRequest(
  val title: String,
  val note: String? = null,
  val priority: TaskPriority = TaskPriority.NORMAL,
  val dueAt: String? = null,
  val scope: Scope = Scope.FAMILY,
  val assigneeId: String? = null,
  val rpReward: Int? = null,
  val recurrence: String? = null,
  val recurrenceUntil: String? = null,
  val recurrenceInterval: Int? = null,
  val hiddenFrom: List<String> = emptyList(),
)
