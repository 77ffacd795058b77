package ru.drabetra.klubochek.data.models

import app.model2.JsonNumberTransformer as DoubleAmountSerializer
import app.model2.InvestmentType
import kotlinx.serialization.Serializable

/** The type string mirrors [app.model2.InvestmentType]. */
@Serializable
data class Investment(
    val id: String,
    val type: String,
    val title: String,
    val institution: String? = null,
    val accountNumber: String? = null,
    @Serializable(with = DoubleAmountSerializer::class)
    val invested: Double? = null,
    val value: Double? = null,
    val quantity: Double? = null,
    val unitPrice: Double? = null,
    val interestRate: Double? = null,
    val maturityAt: String? = null,
    val capitalization: Boolean? = null,
    val payoutFrequency: String? = null,
    val nextCouponAt: String? = null,
    val ticker: String? = null,
    val isin: String? = null,
    val metal: String? = null,
    val currencyCode: String? = null,
    val insured: Boolean? = null,
    val iis: Boolean? = null,
    val notes: String? = null,
    val notifyEnabled: Boolean? = null,
    val archivedAt: String? = null,
    val createdById: String? = null,
    val createdAt: String? = null,
    val events: List<InvestmentEvent> = emptyList(),
) {
    /**
     * Enum valueOf throws on any name that doesn't match a constant exactly, case included;
     * runCatching turns that into null, so an unknown or differently cased type string never
     * crashes deserialized data.
     */
    fun parseType(): InvestmentType? = runCatching { InvestmentType.valueOf(type) }.getOrNull()
    /**
     * Any non-null archivedAt counts as archived, whatever its content.
     */
    val isActive: Boolean get() = archivedAt == null
}
