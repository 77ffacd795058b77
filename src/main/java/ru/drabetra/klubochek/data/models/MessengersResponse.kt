/*
 * Serializable wrapper for messenger connections; a missing list decodes as empty.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class MessengersResponse(
    val messengers: List<MessengerConnection> = emptyList()
)
