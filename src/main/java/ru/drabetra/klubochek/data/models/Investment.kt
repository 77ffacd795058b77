/*
 * Serializable record of one investment holding, with most fields optional and null by default.
 * The type is stored as a raw string and only turned into an enum on demand by parseType, so
 * unknown values still deserialize. The invested amount goes through a custom serializer, while
 * the other doubles use the default one. Archiving is recorded by archivedAt alone.
 */
package ru.drabetra.klubochek.data.models

import app.model2.JsonNumberTransformer as DoubleAmountSerializer
import app.model2.InvestmentType
import kotlinx.serialization.Serializable

/** The type string mirrors [app.model2.InvestmentType]. */
@Serializable
data class Investment(
    val id: String,
    @JvmField
    val type: String,
    @JvmField
    val title: String,
    @JvmField
    val institution: String? = null,
    @JvmField
    val accountNumber: String? = null,
    @Serializable(with = DoubleAmountSerializer::class)
    @JvmField
    val invested: Double? = null,
    @JvmField
    val value: Double? = null,
    @JvmField
    val quantity: Double? = null,
    @JvmField
    val unitPrice: Double? = null,
    @JvmField
    val interestRate: Double? = null,
    @JvmField
    val maturityAt: String? = null,
    @JvmField
    val capitalization: Boolean? = null,
    @JvmField
    val payoutFrequency: String? = null,
    @JvmField
    val nextCouponAt: String? = null,
    @JvmField
    val ticker: String? = null,
    @JvmField
    val isin: String? = null,
    @JvmField
    val metal: String? = null,
    @JvmField
    val currencyCode: String? = null,
    @JvmField
    val insured: Boolean? = null,
    @JvmField
    val iis: Boolean? = null,
    @JvmField
    val notes: String? = null,
    @JvmField
    val notifyEnabled: Boolean? = null,
    val archivedAt: String? = null,
    val createdById: String? = null,
    val createdAt: String? = null,
    val events: List<InvestmentEvent> = emptyList(),
) {
    /**
     * Enum valueOf needs an exact, case-sensitive constant name and throws otherwise; runCatching
     * turns that into null, so a string matching no constant gives null instead of failing.
     */
    fun parseType(): InvestmentType? = runCatching { InvestmentType.valueOf(type) }.getOrNull()
    /**
     * Any non-null archivedAt makes the investment inactive; the timestamp's content is never
     * parsed here.
     */
    val isActive: Boolean get() = archivedAt == null
}
