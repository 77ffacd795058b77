/*
 * Holds one month's budget data; only month is required, and missing totals, categories or
 * transactions fall back to defaults.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class BudgetMonthResponse(
    val month: String,
    val totals: BudgetTotals = BudgetTotals(),
    val byCategory: List<CategoryAmount> = emptyList(),
    val transactions: List<Transaction> = emptyList(),
)
