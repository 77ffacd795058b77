/*
 * Asks the repository to delete one debt, then writes a toast into the view model's month state.
 * The debts list passed in is the snapshot restored on failure. If currentMonth() is null, the
 * state is left unchanged.
 */
package app.ui.budget

import api.SyncException
import app.format.SuccessResult
import java.util.concurrent.CancellationException
import ru.drabetra.klubochek.data.models.Debt

// Deletes a debt and reports the result; on failure the given debts are put back.
internal class DeleteDebtAction(private val viewModel: BudgetViewModel, private val debtId: String, private val debts: List<Debt>) {
    suspend operator fun invoke() {
        try {
            viewModel.repository.deleteDebt(debtId)
            viewModel.logger.i("debt_deleted", mapOf("id" to debtId))
            val current = viewModel.currentMonth() ?: return
            viewModel.monthState.value = SuccessResult(current.copy(toast = "Долг удалён"))
        } catch (e: SyncException) {
            val current = viewModel.currentMonth() ?: return
            viewModel.monthState.value = SuccessResult(current.copy(debts = debts, toast = e.message ?: "Не удалось удалить"))
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation out of the Throwable branch below, so a
            // cancelled call does not restore debts or show a failure toast.
            throw e
        } catch (e: Throwable) {
            val current = viewModel.currentMonth() ?: return
            viewModel.monthState.value = SuccessResult(current.copy(debts = debts, toast = "Не удалось удалить"))
        }
    }
}
