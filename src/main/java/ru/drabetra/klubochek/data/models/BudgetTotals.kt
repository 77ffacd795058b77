/*
 * Income, expense and balance amounts that decode as zero when absent; balance is read as given
 * rather than derived.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class BudgetTotals(
    val income: Double = 0.0,
    val expense: Double = 0.0,
    val balance: Double = 0.0
)
