/*
 * Serializable transaction update result. Only id is required: a missing amount decodes as 0.0 and
 * a missing kind as EXPENSE.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable
import app.model2.JsonNumberTransformer
import app.model2.TransactionType

@Serializable
data class TransactionUpdateResponse(
    val id: String,
    @Serializable(JsonNumberTransformer::class) val amount: Double = 0.0,
    val kind: TransactionType = TransactionType.EXPENSE,
)
