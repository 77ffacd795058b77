/*
 * Serializable record pairing a month label with that month's income and expense amounts.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class BudgetStatsMonth(
    val month: String,
    val income: Double,
    val expense: Double
)
