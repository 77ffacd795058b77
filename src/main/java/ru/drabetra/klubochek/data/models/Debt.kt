package ru.drabetra.klubochek.data.models

import app.model2.DebtDirection
import app.model2.JsonNumberTransformer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Wire keys differ from the property names: counterparty fills debtorName, dueDate fills dueAt. A
 * missing paid decodes as 0.0, missing payments as empty.
 */
@Serializable
data class Debt(
    @SerialName("id")
    val id: String,
    val direction: DebtDirection,
    @SerialName("counterparty")
    val debtorName: String,
    @SerialName("amount")
    @Serializable(with = JsonNumberTransformer::class)
    val amountRub: Double,
    @SerialName("paid")
    @Serializable(with = JsonNumberTransformer::class)
    val paidRub: Double = 0.0,
    @SerialName("dueDate")
    val dueAt: String? = null,
    val note: String? = null,
    val settledAt: String? = null,
    val createdAt: String,
    val creator: UserRef? = null,
    val payments: List<DebtPayment> = emptyList(),
) {
    /** The id under the name the budget screen reads. */
    val debtId: String get() = id

    /** This debt with [paid] as the amount paid so far. */
    fun withPaidRub(paid: Double): Debt = copy(paidRub = paid)
}
