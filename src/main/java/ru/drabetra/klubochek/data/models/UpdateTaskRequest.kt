/*
 * Serializable request body for updating a task; every field is nullable and defaults to null, so
 * one request can carry any subset of changes.
 */
package ru.drabetra.klubochek.data.models

import app.model2.Scope
import app.model2.TaskPriority
import app.model2.TaskStatus
import kotlinx.serialization.Serializable

/**
 * Due and recurrence dates and the recurrence rule stay plain strings here, and subtasks are typed
 * as SubtaskInput rather than UpdateSubtaskRequest.
 */
@Serializable
data class UpdateTaskRequest(
    val title: String? = null,
    val note: String? = null,
    val status: TaskStatus? = null,
    val priority: TaskPriority? = null,
    val dueAt: String? = null,
    val scope: Scope? = null,
    val assigneeId: String? = null,
    val rpReward: Int? = null,
    val recurrence: String? = null,
    val recurrenceUntil: String? = null,
    val recurrenceInterval: Int? = null,
    val hiddenFrom: List<String>? = null,
    val subtasks: List<SubtaskInput>? = null,
)
