/*
 * Request body for changing a budget limit. limitRub is serialized under the JSON key "limit"
 * through JsonNumberTransformer.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model2.JsonNumberTransformer

@Serializable
data class UpdateBudgetLimitRequest(
    @SerialName("limit") @Serializable(JsonNumberTransformer::class) val limitRub: Double,
)
