/*
 * Serializable request body for a partial event update: every field except newTasks is nullable
 * and defaults to null, so a caller sets only the fields it changes.
 */
package ru.drabetra.klubochek.data.models

import app.model2.Scope
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * The note property maps to the JSON key description, while newTasks defaults to an empty list
 * rather than null.
 */
@Serializable
data class UpdateEventRequest(
    val title: String? = null,
    val startAt: String? = null,
    val endAt: String? = null,
    val allDay: Boolean? = null,
    val category: String? = null,
    val scope: Scope? = null,
    @SerialName("description") val note: String? = null,
    val location: String? = null,
    val recurrence: String? = null,
    val recurrenceInterval: Int? = null,
    val recurrenceWeekIndex: Int? = null,
    val recurrenceUntil: String? = null,
    val newTasks: List<String> = emptyList(),
)
