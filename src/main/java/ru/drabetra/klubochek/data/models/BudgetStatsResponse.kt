/*
 * Decodes budget statistics; an absent months list becomes empty, but currentMonth has no default
 * and must be present.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class BudgetStatsResponse(
    val months: List<BudgetStatsMonth> = emptyList(),
    val currentMonth: BudgetStatsCurrentMonth
)
