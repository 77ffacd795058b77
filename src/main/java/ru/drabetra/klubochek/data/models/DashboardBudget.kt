/*
 * Serializable budget totals: income, expense and balance are required, while overLimits defaults
 * to an empty list.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class DashboardBudget(
    val income: Double,
    val expense: Double,
    val balance: Double,
    val overLimits: List<BudgetOverLimit> = emptyList()
)
