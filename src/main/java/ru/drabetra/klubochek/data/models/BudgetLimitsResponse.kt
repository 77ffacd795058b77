/*
 * Groups budget limits under an optional month; a missing limits list decodes as empty.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class BudgetLimitsResponse(
    val month: String? = null,
    val limits: List<BudgetLimit> = emptyList(),
)
