/*
 * Replaces only the debt lists of the month already loaded, leaving every other field as it was; a
 * failed call or no current month leaves monthState unchanged.
 */
package app.ui.budget

import app.format.UiState
import app.coroutines.CoroutineHelper

internal class BudgetMonthUpdater(
    private val viewModel: BudgetViewModel
) {
    suspend operator fun invoke() {
        val updated = CoroutineHelper.call { viewModel.repository.getDebts() }
        updated.onSuccess { response ->
            val current = viewModel.currentMonth() ?: return@onSuccess
            viewModel.monthState.value = UiState.Success(
                current.copy(debts = response.debts, settledDebts = response.settledDebts)
            )
        }
    }
}
