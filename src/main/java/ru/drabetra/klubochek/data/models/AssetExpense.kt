package ru.drabetra.klubochek.data.models

import app.model2.JsonNumberTransformer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An expense of an asset; the JSON key of quantityLiters is "liters", as in the request. */
@Serializable
data class AssetExpense(
    val id: String,
    val category: String,
    @JvmField
    val title: String,
    @Serializable(with = JsonNumberTransformer::class) val amount: Double,
    val dueDate: String? = null,
    val recurrence: String? = null,
    val note: String? = null,
    @SerialName("liters") val quantityLiters: Double? = null,
    val fullTank: Boolean? = null,
    val odometerKm: Int? = null,
    val notifyEnabled: Boolean? = null,
    val paidAt: String? = null,
)
