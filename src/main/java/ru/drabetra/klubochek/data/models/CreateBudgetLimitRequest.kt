/*
 * Request body for setting a spending limit on one category; both fields are required.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model2.JsonNumberTransformer

/**
 * limitRub is serialized under the key "limit" through JsonNumberTransformer.
 */
@Serializable
data class CreateBudgetLimitRequest(
    val category: String,
    @SerialName("limit")
    @Serializable(with = JsonNumberTransformer::class)
    val limitRub: Double,
)
