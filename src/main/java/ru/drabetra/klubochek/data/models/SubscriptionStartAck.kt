package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/** Answer to starting a purchase: the payment to follow, its link, or paid at once. */
@Serializable
data class SubscriptionStartAck(
    val paymentId: String? = null,
    val paymentUrl: String? = null,
    val paid: Boolean = false,
)
