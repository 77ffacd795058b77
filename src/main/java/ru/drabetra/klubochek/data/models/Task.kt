/*
 * Holds one task as an immutable, serializable value with its status, priority, dates, recurrence,
 * reward, visibility and subtasks.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable
import app.model2.Scope
import app.model2.TaskPriority
import app.model2.TaskStatus

/**
 * When decoding with kotlinx.serialization, id, title and scope must be present because they have
 * no defaults; every other property takes its default if absent. Dates and recurrence values stay
 * as unparsed strings.
 */
@Serializable
data class Task(
    val id: String,
    val title: String,
    val note: String? = null,
    val status: TaskStatus = TaskStatus.TODO,
    val priority: TaskPriority = TaskPriority.NORMAL,
    val dueAt: String? = null,
    val scope: Scope,
    val assignee: UserRef? = null,
    val createdBy: UserRef? = null,
    val createdAt: String? = null,
    val completedAt: String? = null,
    val rpReward: Int? = null,
    val rpAwardedAt: String? = null,
    val recurrence: String? = null,
    val recurrenceInterval: Int? = null,
    val recurrenceUntil: String? = null,
    val hiddenFrom: List<String> = emptyList(),
    val subtasks: List<Subtask> = emptyList(),
    val event: TaskEventRef? = null,
)
