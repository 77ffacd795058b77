/*
 * Serializable input for a replacement event, in which only title, startAt and category must be
 * supplied.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventReplacementInput(
    val title: String,
    @SerialName("description")
    val note: String? = null,
    val startAt: String,
    val endAt: String? = null,
    val allDay: Boolean = false,
    val category: String
)
