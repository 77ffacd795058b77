/*
 * Serializable body pairing a category with a limitRub value, which is sent under the JSON key
 * limit.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpsertBudgetLimitRequest(
    val category: String,
    @SerialName("limit") val limitRub: Double,
)
