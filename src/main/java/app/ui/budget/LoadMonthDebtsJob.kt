/*
 * Fetches the budget limits for one month from the repository.
 */
package app.ui.budget

import java.time.YearMonth
import ru.drabetra.klubochek.data.models.BudgetLimit

suspend fun BudgetViewModel.loadMonthDebts(month: YearMonth): List<BudgetLimit> = repository.getBudgetLimits(month)
