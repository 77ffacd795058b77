/*
 * Fetches one month's budget statistics from the repository, under the alias BudgetStatsResponse.
 */
package app.ui.budget

import java.time.YearMonth
import ru.drabetra.klubochek.data.models.BudgetStats as BudgetStatsResponse

suspend fun BudgetViewModel.loadMonthSummary(month: YearMonth): BudgetStatsResponse = repository.getBudgetStats(month)
