/*
 * Holds decoded redemption acknowledgement flags; each absent flag decodes as false.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class RedemptionAckResponse(
    val fulfilled: Boolean = false,
    val cancelled: Boolean = false,
    val alreadyProcessed: Boolean = false,
)
