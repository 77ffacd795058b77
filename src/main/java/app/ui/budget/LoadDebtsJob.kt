/*
 * Fetches all debts from the repository and unwraps the list from its response.
 */
package app.ui.budget

import ru.drabetra.klubochek.data.models.Debt

suspend fun BudgetViewModel.loadDebts(): List<Debt> {
    return repository.getDebts().debts
}
