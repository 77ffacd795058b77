/*
 * Decodes an expense acknowledgement in which either key may be missing and then becomes null
 * instead of failing.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssetExpenseAck(
    @SerialName("expense") val expense: AssetExpense? = null,
    @SerialName("nextExpenseId") val nextExpenseId: String? = null,
)
