package app.ui.budget

import java.time.YearMonth

/**
 * Запрашивает у репозитория данные за выбранный месяц.
 */
internal suspend fun loadMonthDetails(viewModel: BudgetViewModel, month: YearMonth?) =
    viewModel.repository.getBudgetStats(month!!)
