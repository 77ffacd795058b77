/*
 * Serializable payload for an investment event; type, amount and occurredAt are required, while
 * quantityDelta and note default to null.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class CreateInvestmentEventRequest(
    val type: String,
    val amount: Double,
    val quantityDelta: Double? = null,
    val occurredAt: String,
    val note: String? = null,
)
