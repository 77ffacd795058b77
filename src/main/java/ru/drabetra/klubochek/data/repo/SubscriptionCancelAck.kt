package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

/** Ответ на отмену подписки. */
@Serializable data class SubscriptionCancelAck(
    val cancelled: Boolean = false,
    val activeUntilPaid: Boolean? = null,
)
