/*
 * Holds one month's budget screen state: the transactions, income, expense and balance totals,
 * category, trend and limit lists, the open and settled debts, the filters, the refreshing flag
 * and an optional toast message.
 */
package app.ui.budget

import java.time.YearMonth

data class BudgetData(
    val month: YearMonth,
    val transactions: List<FeedTxUi>,
    val income: Double,
    val expense: Double,
    val balance: Double,
    val byCategory: List<CategorySpendUi>,
    val trend: List<MonthlyPointUi>,
    val limits: List<CategoryLimitUi>,
    val debts: List<ru.drabetra.klubochek.data.models.Debt>,
    val settledDebts: List<ru.drabetra.klubochek.data.models.Debt>,
    val isAdult: Boolean,
    val filters: BudgetFilters,
    val refreshing: Boolean,
    val toast: String?,
)
