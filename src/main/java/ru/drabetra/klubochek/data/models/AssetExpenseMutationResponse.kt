/*
 * Expense mutation reply: decoding fails without expense, while a missing nextExpenseId becomes
 * null.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssetExpenseMutationResponse(
    val expense: AssetExpense,
    @SerialName("nextExpenseId") val nextExpenseId: String? = null,
)
