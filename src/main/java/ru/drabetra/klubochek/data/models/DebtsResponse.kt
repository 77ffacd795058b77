package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/** GET /api/budget/debts: the open debts and the settled ones; a missing list decodes as empty. */
@Serializable
data class DebtsResponse(
    val debts: List<Debt> = emptyList(),
    val settledDebts: List<Debt> = emptyList(),
)
