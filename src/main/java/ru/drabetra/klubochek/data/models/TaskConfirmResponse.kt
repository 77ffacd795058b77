/*
 * Carries the same four fields as TaskConfirmAck; missing JSON keys take defaults.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class TaskConfirmResponse(
    val confirmed: Boolean = false,
    val rpAwarded: Int = 0,
    val newBalance: Int = 0,
    val alreadyConfirmed: Boolean = false,
)
