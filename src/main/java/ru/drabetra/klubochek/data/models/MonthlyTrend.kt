/*
 * Serializable income and expense figures for one month label.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable
import app.model2.JsonNumberTransformer as DoubleValueSerializer

/**
 * Both amounts are read and written through DoubleValueSerializer instead of the default Double
 * handling.
 */
@Serializable
data class MonthlyTrend(
    val month: String,
    @Serializable(with = DoubleValueSerializer::class)
    val income: Double,
    @Serializable(with = DoubleValueSerializer::class)
    val expense: Double
)
