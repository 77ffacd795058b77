/*
 * Serializable refund reply; an empty JSON object decodes as not refunded, with no amount.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionRefundAck(
    val refunded: Boolean = false,
    val refundKopecks: Long? = null,
)
