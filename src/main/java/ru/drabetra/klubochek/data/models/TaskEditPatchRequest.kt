/*
 * Request body for editing a task; only title, priority and scope are non-null.
 */
package ru.drabetra.klubochek.data.models

import app.model2.Scope
import app.model2.TaskPriority
import app.model2.TaskStatus
import kotlinx.serialization.Serializable

/**
 * Nullable fields without defaults, such as note or recurrenceInterval, must still be passed
 * explicitly at construction.
 */
@Serializable
data class TaskEditPatchRequest(
    val title: String,
    val note: String?,
    val priority: TaskPriority,
    val dueAt: String?,
    val scope: Scope,
    val assigneeId: String?,
    val rpReward: Int?,
    val recurrence: String?,
    val status: TaskStatus? = null,
    val recurrenceUntil: String? = null,
    val recurrenceInterval: Int?,
    /** null в этом поле — поле не попадает в тело запроса. */
    val hiddenFrom: List<String>? = null,
)
