/*
 * Serializable per-category total; amount is read and written through AmountSerializer, and a
 * missing share decodes as 0.0.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable
import app.model2.JsonNumberTransformer as AmountSerializer

@Serializable
data class CategoryAmount(
    val category: String,
    @Serializable(with = AmountSerializer::class)
    val amount: Double,
    val share: Double = 0.0,
)
