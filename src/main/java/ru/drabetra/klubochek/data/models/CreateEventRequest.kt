/*
 * Serializable payload for creating an event, where title, start, category and scope must be
 * supplied and every other field has a default of null, false or an empty list.
 */
package ru.drabetra.klubochek.data.models

import app.model2.Scope
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The note property is read and written under the JSON name description.
 */
@Serializable
data class CreateEventRequest(
    val title: String,
    val startAt: String,
    val endAt: String? = null,
    val allDay: Boolean = false,
    val category: String,
    val scope: Scope,
    @SerialName("description") val note: String? = null,
    val location: String? = null,
    val recurrence: String? = null,
    val recurrenceInterval: Int? = null,
    val recurrenceWeekIndex: Int? = null,
    val recurrenceUntil: String? = null,
    val tasks: List<String> = emptyList(),
    val participantIds: List<String> = emptyList(),
)
