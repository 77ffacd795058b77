/*
 * Serializable task reorder entry holding an id, a status and a position.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model2.TaskStatus

/**
 * position maps to the JSON key sortOrder.
 */
@Serializable
data class ReorderTaskEntry(
    val id: String,
    val status: TaskStatus,
    @SerialName("sortOrder") val position: Int,
)
