/*
 * Request body for creating an expense tied to an asset, serialized with kotlinx.serialization;
 * every field is nullable and defaults to null, so callers set only the fields that apply.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model2.JsonNumberTransformer as AmountSerializer

/**
 * amount is encoded through AmountSerializer, an alias for JsonNumberTransformer, and
 * quantityLiters is written under the JSON key "liters".
 */
@Serializable
data class CreateAssetExpenseRequest(
    val category: String? = null,
    val title: String? = null,
    @Serializable(with = AmountSerializer::class)
    val amount: Double? = null,
    val dueDate: String? = null,
    val recurrence: String? = null,
    val note: String? = null,
    @SerialName("liters") val quantityLiters: Double? = null,
    val fullTank: Boolean? = null,
    val odometerKm: Int? = null,
    val notifyEnabled: Boolean? = null,
)
