/*
 * Confirmation result for a task; omitted fields decode as false or zero.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class TaskConfirmAck(
    val confirmed: Boolean = false,
    val rpAwarded: Int = 0,
    val newBalance: Int = 0,
    val alreadyConfirmed: Boolean = false,
)
