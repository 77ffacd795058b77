package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

// Ответ: payment (DebtPayment), paidTotal — сколько по долгу погашено всего,
// remaining — сколько осталось, settled + settledAt — закрыт ли долг.
@Serializable
data class PayDebtResponse(val payment: DebtPayment? = null,
                           val paidTotal: Double = 0.0,
                           val remaining: Double = 0.0,
                           val settled: Boolean = false,
                           val settledAt: String? = null)
