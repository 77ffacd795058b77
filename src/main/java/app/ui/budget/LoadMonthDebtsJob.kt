package app.ui.budget

import java.time.YearMonth

/**
 * Despite the name, this returns the month's budget limits from the repository.
 */
suspend fun BudgetViewModel.loadMonthDebts(month: YearMonth): List<BudgetLimit> = repository.getBudgetLimits(month)
