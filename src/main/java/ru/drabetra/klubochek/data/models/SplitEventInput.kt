/*
 * Serializable event input holding title, start and end, category, location and recurrence fields,
 * with optional ones defaulting to null and allDay to false.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dates are plain strings, so no format is checked here.
 */
@Serializable
data class SplitEventInput(
    val title: String,
    @SerialName("description") // имя поля на wire — `description` (НЕ `note`)
    val note: String? = null,
    val startAt: String,
    val endAt: String? = null,
    val allDay: Boolean = false,
    val category: String,
    val location: String? = null,
    val recurrence: String? = null,
    val recurrenceUntil: String? = null,
    val recurrenceInterval: Int? = null,
    val recurrenceWeekIndex: Int? = null,
)
