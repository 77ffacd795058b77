/*
 * Serializable spending limit for one category, pairing the limit amount with the amount spent.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model2.JsonNumberTransformer as DoubleAmountSerializer

/**
 * JSON keys "limit" and "spent" fill limitRub and spentRub; id defaults to empty and usage to 0.0
 * when missing.
 */
@Serializable
data class BudgetLimit(
    val id: String = "",
    val category: String,
    // Amounts are read through the app's own double serializer
    @SerialName("limit") @Serializable(with = DoubleAmountSerializer::class) val limitRub: Double,
    @SerialName("spent") @Serializable(with = DoubleAmountSerializer::class) val spentRub: Double,
    val usage: Double = 0.0,
)
