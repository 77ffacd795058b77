/*
 * Request body for recording a debt: direction, counterparty and amount are required, while the
 * due date and note default to null.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model2.DebtDirection
import app.model2.JsonNumberTransformer

/**
 * Kotlin names differ from the JSON keys: debtorName maps to "counterparty", amountRub to "amount"
 * (through JsonNumberTransformer) and dueAt to "dueDate".
 */
@Serializable
data class CreateDebtRequest(
    val direction: DebtDirection,
    @SerialName("counterparty")
    val debtorName: String,
    @SerialName("amount")
    @Serializable(with = JsonNumberTransformer::class)
    val amountRub: Double,
    @SerialName("dueDate")
    val dueAt: String? = null,
    val note: String? = null,
)
