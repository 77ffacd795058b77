package ru.drabetra.klubochek.data.models

import app.model2.JsonNumberTransformer
import kotlinx.serialization.Serializable

/** One payment made on a debt. */
@Serializable
data class DebtPayment(
    val id: String,
    @Serializable(with = JsonNumberTransformer::class) val amount: Double,
    val paidAt: String? = null,
)
