package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/** Подтверждение обновления выкупа (redemption). */
@Serializable
data class RedemptionUpdateAck(
    val fulfilled: Boolean = false,
    val cancelled: Boolean = false,
    val alreadyProcessed: Boolean = false,
    val refundedRp: Int? = null,
    val newBalance: Int? = null,
)
