/*
 * Defines the serializable request body for creating a transaction, where several properties go
 * out under different JSON keys.
 */
package ru.drabetra.klubochek.data.models

import app.model2.Scope
import app.model2.TransactionType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * type, amountRub, comment and date serialize as kind, amount, note and occurredAt; comment,
 * recurrence and recurrenceUntil default to null.
 */
@Serializable
data class CreateTransactionRequest(
    @SerialName("kind") val type: TransactionType,
    @SerialName("amount") val amountRub: Double,
    val category: String,
    @SerialName("note") val comment: String? = null,
    val scope: Scope,
    @SerialName("occurredAt") val date: String,
    val recurrence: String? = null,
    val recurrenceUntil: String? = null,
)
