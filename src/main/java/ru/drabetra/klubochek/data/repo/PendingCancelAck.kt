/*
 * Serializable reply whose defaults let decoding succeed when any field is absent.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class PendingCancelAck(
    val cancelled: Boolean = false,
    val paymentId: String? = null,
    val status: String? = null,
)
