/*
 * Current-month expense breakdown; both fields are optional, so an empty payload decodes to no
 * categories and a zero total.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class BudgetStatsCurrentMonth(
    val byCategory: List<CategoryAmount> = emptyList(),
    val expenseTotal: Double = 0.0,
)
