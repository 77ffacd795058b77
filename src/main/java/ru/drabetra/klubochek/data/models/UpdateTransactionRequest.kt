/*
 * Serializable body for updating a transaction. Every field is nullable and defaults to null, and
 * @SerialName sends type, amountRub, comment and date under the JSON keys kind, amount, note and
 * occurredAt.
 */
package ru.drabetra.klubochek.data.models

import app.model2.Scope
import app.model2.TransactionType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateTransactionRequest(
    @SerialName("kind") val type: TransactionType? = null,
    @SerialName("amount") val amountRub: Double? = null,
    val category: String? = null,
    @SerialName("note") val comment: String? = null,
    val scope: Scope? = null,
    @SerialName("occurredAt") val date: String? = null,
    val recurrence: String? = null,
    val recurrenceUntil: String? = null,
    val applyToSeries: Boolean? = null,
)
