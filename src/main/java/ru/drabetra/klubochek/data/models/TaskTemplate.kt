/*
 * Serializable task template holding title, priority, optional reward and description, usage
 * count, creator and its template items.
 */
package ru.drabetra.klubochek.data.models

import app.model2.TaskPriority
import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be left out of decoded input, but id, title, priority and createdAt
 * must be present.
 */
@Serializable
data class TaskTemplate(
    val id: String,
    val title: String,
    val description: String? = null,
    val priority: TaskPriority,
    val rpReward: Int? = null,
    val usageCount: Int = 0,
    val createdBy: UserRef? = null,
    val createdAt: String,
    val items: List<TaskTemplateItem> = emptyList(),
)
