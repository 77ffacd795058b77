/*
 * Decoded acknowledgement in which autoPay falls back to false, while renewed and needPlan stay
 * null when omitted.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class AutoPayAck(
    val autoPay: Boolean = false,
    val renewed: Boolean? = null,
    val needPlan: Boolean? = null,
)
