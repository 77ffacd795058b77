/*
 * Reloads one month's budget into the view model's month state. Totals, transactions and the
 * category breakdown come from getBudgetMonth. Month details and debts are then fetched under
 * runSuspendCatching, so their failure falls back to defaults instead of failing the load. The
 * result overwrites those fields on the current month, clears the category filter and ends
 * refreshing. A SyncException or any other error only ends refreshing with a toast, while
 * cancellation is rethrown.
 */
package app.ui.budget

import api.SyncException
import kotlinx.coroutines.CoroutineScope
import app.coroutines.CoroutineHelper
import app.format.SuccessResult
import ru.drabetra.klubochek.data.models.BudgetStats
import java.time.YearMonth
import java.util.concurrent.CancellationException

class LoadMonthBudget(
    private val viewModel: BudgetViewModel,
    private val month: YearMonth,
) {
    suspend fun invoke(scope: CoroutineScope) {
        try {
            val monthResponse = viewModel.repository.getBudgetMonth(month)
            // Built from the same totals with an empty list, this is the fallback when
            // loadMonthDetails fails, so a failed detail load still leaves a usable trend value.
            val stats = BudgetStats(
                monthResponse.totals.income,
                monthResponse.totals.expense,
                monthResponse.totals.balance,
                monthResponse.byCategory,
                emptyList(),
            )
            val details = CoroutineHelper.runSuspendCatching { loadMonthDetails(viewModel, month) }.getOrDefault(stats)
            // A failed debt load yields no limits rather than aborting the month update.
            val limits = CoroutineHelper.runSuspendCatching { viewModel.loadMonthDebts(month) }.getOrDefault(emptyList())
            // With no current month there is nothing to copy, so the fetched data is dropped and
            // no state is written.
            val current = viewModel.currentMonth() ?: return
            viewModel.monthState.value =
                SuccessResult(
                    current.copy(
                        income = monthResponse.totals.income,
                        expense = monthResponse.totals.expense,
                        balance = monthResponse.totals.balance,
                        transactions = monthResponse.transactions,
                        byCategory = monthResponse.byCategory,
                        trend = details.trend,
                        limits = limits,
                        filters = current.filters.copy(category = null),
                        refreshing = false,
                    ),
                )
        } catch (exc: SyncException) {
            // On error, previously shown data is kept and only the refreshing flag and toast
            // change.
            val current = viewModel.currentMonth()
            if (current != null) {
                viewModel.monthState.value =
                    SuccessResult(
                        current.copy(
                            refreshing = false,
                            toast = exc.message ?: "Не удалось загрузить месяц",
                        )
                    )
            }
        } catch (cancellation: CancellationException) {
            // This is rethrown so the Throwable branch below does not turn cancellation into an
            // error toast.
            throw cancellation
        } catch (error: Throwable) {
            val current = viewModel.currentMonth()
            if (current != null) {
                viewModel.monthState.value =
                    SuccessResult(
                        current.copy(
                            refreshing = false,
                            toast = "Не удалось загрузить месяц",
                        )
                    )
            }
        }
    }
}
