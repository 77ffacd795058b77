/*
 * Marks one asset expense as paid or unpaid through the repository, then shows a toast on the
 * loaded user state and reloads data via loadData. On success the toast can also report a
 * next-period payment. On failure a toast carries the server message or a fallback, and no reload
 * runs. Cancellation is rethrown.
 */
package app.ui.assets

import api.SyncException
import app.format.SuccessResult
import java.util.concurrent.CancellationException
import ru.drabetra.klubochek.data.models.Asset
import ru.drabetra.klubochek.data.models.AssetExpense

class MarkExpensePaidAction(
    private val presenter: AssetEditViewModel,
    private val asset: Asset,
    private val expense: AssetExpense,
    private val isPaid: Boolean
) {
    suspend fun invoke() {
        try {
            val body = presenter.repository.markExpensePaid(asset.id, expense.id, isPaid)
            var message = if (isPaid) "Оплачено" else "Оплата отменена"
            // The suffix is added only when marking as paid and the response carries
            // nextExpenseId; un-marking never adds it.
            if (isPaid && body.nextExpenseId != null) {
                message += " · Создан платёж следующего периода"
            }
            // If getLoadedUser returns null, no toast is shown, but loadData below still runs.
            presenter.getLoadedUser()?.let { loadedUser ->
                presenter.balanceState.value = SuccessResult(loadedUser.copy(tab = null, refreshing = false, toast = message))
            }
            presenter.loadData()
        } catch (e: SyncException) {
            presenter.getLoadedUser()?.let { loadedUser ->
                val message = e.message ?: "Не удалось отметить"
                presenter.balanceState.value = SuccessResult(loadedUser.copy(tab = null, refreshing = false, toast = message))
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of falling into the Throwable
            // branch below.
            throw e
        } catch (e: Throwable) {
            presenter.getLoadedUser()?.let { loadedUser ->
                presenter.balanceState.value = SuccessResult(loadedUser.copy(tab = null, refreshing = false, toast = "Не удалось отметить оплату"))
            }
        }
    }
}
