/*
 * Holds a from/to range with its events; missing events decode empty.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class EventsResponse(
    val from: String,
    val to: String,
    val events: List<Event> = emptyList(),
)
