package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable
import app.model2.JsonNumberTransformer as AmountSerializer

/**
 * Request for creating/updating an investment.
 */
@Serializable
data class CreateInvestmentRequest(
    val type: String? = null,
    val title: String? = null,
    val institution: String? = null,
    val accountNumber: String? = null,
    @Serializable(with = AmountSerializer::class)
    val invested: Double? = null,
    @Serializable(with = AmountSerializer::class)
    val value: Double? = null,
    val quantity: Double? = null,
    @Serializable(with = AmountSerializer::class)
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
)
