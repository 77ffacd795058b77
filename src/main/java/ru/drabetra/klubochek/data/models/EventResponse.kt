/*
 * Serializable wrapper that nests a single Event under the key event.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class EventResponse(
    val event: Event
)
