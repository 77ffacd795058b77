/*
 * A BudgetData-to-BudgetData update that records a payment on one debt.
 */
package app.ui.budget

import app.functions.OneArgFunction
import ru.drabetra.klubochek.data.models.Debt

class DebtAmountUpdate(
    private val debt: Debt,
    private val amount: Double
) : OneArgFunction {
    override fun invoke(p0: Any?): BudgetData {
        val state = p0 as BudgetData
        // Matches on debtId, and only within debts; settledDebts is left untouched. Example:
        // paidRub 300 with amount 200 becomes 500. With no match, the list is rebuilt with the
        // same elements.
        val updated = state.debts.map { item -> if (item.debtId == debt.debtId) item.withPaidRub(item.paidRub + amount) else item }
        return state.copy(debts = updated)
    }
}
