package ru.drabetra.klubochek.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model2.Scope
import app.model2.TransactionType

/**
 * JSON keys differ from property names (kind, amount, note, occurredAt, user). Fields with
 * defaults may be missing; any other missing field fails decoding.
 */
@Serializable
data class Transaction(
    val id: String,
    @SerialName("kind") val type: TransactionType,
    @SerialName("amount") val amountRub: Double,
    val category: String,
    @SerialName("note") val comment: String? = null,
    val scope: Scope,
    @SerialName("occurredAt") val date: String,
    @SerialName("user") val createdBy: UserRef? = null,
    val userId: String? = null,
    val recurrence: String? = null,
    val recurrenceUntil: String? = null,
    val seriesId: String? = null,
    val source: String? = null,
    /** What the record is tied to (vehicle, housing, investment), when the server says. */
    val linkedType: String? = null,
) {
    /** The date and the type under the wire names the budget screen reads. */
    val occurredAt: String get() = date
    val kind: TransactionType get() = type
}
