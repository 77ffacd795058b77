package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/** The repository's and the budget screen's name for the answer to a debt payment. */
typealias DebtPayAck = PayDebtResponse

// Ответ: payment (DebtPayment), paidTotal — сколько по долгу погашено всего,
// remaining — сколько осталось, settled + settledAt — закрыт ли долг.
@Serializable
data class PayDebtResponse(val payment: DebtPayment? = null,
                           val paidTotal: Double = 0.0,
                           val remaining: Double = 0.0,
                           val settled: Boolean = false,
                           val settledAt: String? = null) {
    /** The answer worked out offline: the paid total, what is left, and whether the debt is closed. */
    constructor(paidTotal: Double, remaining: Double, settled: Boolean) : this(null, paidTotal, remaining, settled)
    val paidRub get() = paidTotal
    val fullPayment get() = settled
    val debt_closed get() = settled
    val new_balance get() = remaining
}
