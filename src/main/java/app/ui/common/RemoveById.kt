package app.ui.common

import app.ui.budget.BudgetData

/**
 * A local change of the loaded budget month: drops one entry before the server confirms it.
 * kind 1 is a limit (keyed by its category, the key its DELETE takes), 2 a transaction, 3 a debt.
 */
class RemoveById(private val id: String, private val kind: Int) : (BudgetData) -> BudgetData {
    override fun invoke(month: BudgetData): BudgetData = when (kind) {
        1 -> month.copy(limits = month.limits.filterNot { it.category == id })
        2 -> month.copy(transactions = month.transactions.filterNot { it.id == id })
        else -> month.copy(debts = month.debts.filterNot { it.id == id })
    }
}
