/*
 * Wraps messenger entries; an absent list decodes as empty instead of failing.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class MessengersResponse(val messengers: List<MessengerDto> = emptyList())
