/*
 * Loads one month of budget data and publishes it to the view model's monthState. The month
 * response is required. Stats, shared debts and the full debt list are optional: each comes
 * through CoroutineHelper.call and falls back to a default when it fails. If the required call
 * fails, an earlier state stays on screen with a toast; without one, an error state is shown.
 */
package app.ui.budget

import api.SyncException
import app.format.UiState
import app.coroutines.CoroutineHelper
import java.time.YearMonth
import java.util.concurrent.CancellationException
import ru.drabetra.klubochek.data.models.BudgetStats

/**
 * previousState supplies the filters and toast carried into the new data, and is the fallback
 * shown when loading fails.
 */
internal class BudgetMonthLoader(
    private val viewModel: BudgetViewModel,
    private val month: YearMonth,
    private val refresh: Boolean,
    private val previousState: BudgetData?
) {
    suspend operator fun invoke() {
        try {
            val response = viewModel.repository.getBudgetMonth(month)
            // If the stats call fails, stats are rebuilt from the month response with an empty
            // trend, so only the trend is lost.
            val stats = CoroutineHelper.call { viewModel.repository.getBudgetStats(month) }
                .getOrDefault(
                    BudgetStats(
                        income = response.totals.income,
                        expense = response.totals.expense,
                        balance = response.totals.balance,
                        byCategory = response.byCategory,
                        trend = emptyList()
                    )
                )
            // The result of loadMonthDebts fills the limits field below; a failure gives an empty
            // list.
            val sharedDebts = CoroutineHelper.call { viewModel.loadMonthDebts(month) }.getOrDefault(emptyList())
            // The full debt list is only fetched on refresh
            val debts = if (refresh) {
                // A failed call gives null here, which becomes empty debt lists below, as does a
                // non-refresh load.
                CoroutineHelper.call { viewModel.repository.getDebts() }.getOrNull()
            } else null
            val newData = BudgetData(
                month = month,
                transactions = response.transactions,
                income = response.totals.income,
                expense = response.totals.expense,
                balance = response.totals.balance,
                byCategory = response.byCategory,
                trend = stats.trend,
                limits = sharedDebts,
                debts = debts?.debts ?: emptyList(),
                settledDebts = debts?.settledDebts ?: emptyList(),
                isAdult = viewModel.hasAdminRights(),
                filters = previousState?.filters ?: BudgetFilters(BudgetFilterType.ALL, null),
                refreshing = false,
                toast = previousState?.toast
            )
            viewModel.monthState.value = UiState.Success(newData)
        } catch (error: SyncException) {
            // Keeping the earlier data and reporting through the toast avoids replacing a loaded
            // screen with an error.
            viewModel.monthState.value = if (previousState != null) {
                UiState.Success(previousState.copy(refreshing = false, toast = error.message ?: "Не удалось загрузить бюджет"))
            } else {
                UiState.Error(error.message ?: "Не удалось загрузить бюджет")
            }
        } catch (error: CancellationException) {
            // Rethrown so the Throwable branch below does not turn coroutine cancellation into an
            // error state; this catch must stay before that one.
            throw error
        } catch (error: Throwable) {
            viewModel.monthState.value = if (previousState != null) {
                UiState.Success(previousState.copy(refreshing = false, toast = "Не удалось загрузить бюджет"))
            } else {
                UiState.Error("Не удалось загрузить бюджет")
            }
        }
    }
}
