package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable
import app.model2.InvestmentEventType

/**
 * type stays a raw string so unknown values still deserialize; parsedType() returns null for
 * those.
 */
@Serializable
data class InvestmentEvent(
    val id: String,
    val type: String,
    val amount: Double,
    val quantityDelta: Double? = null,
    val occurredAt: String,
    val note: String? = null,
    val createdById: String? = null,
    val createdAt: String? = null
) {
    // Returns the event type as an enum, or null if the string is not a known type.
    fun parsedType(): InvestmentEventType? =
        runCatching { InvestmentEventType.valueOf(type) }.getOrNull()
}
