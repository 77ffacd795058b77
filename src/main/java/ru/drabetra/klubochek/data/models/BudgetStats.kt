/*
 * Income, expense and balance are required and stored as received, not derived from each other;
 * category and trend lists default to empty.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class BudgetStats(
    val income: Double,
    val expense: Double,
    val balance: Double,
    val byCategory: List<CategoryAmount> = emptyList(),
    val trend: List<MonthlyTrend> = emptyList(),
)
