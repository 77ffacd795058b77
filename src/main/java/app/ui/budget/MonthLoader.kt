package app.ui.budget

import java.time.YearMonth

/** Suspending block that loads the data of [month] from the view model's repository. */
internal fun BudgetViewModel.monthLoader(month: YearMonth?): suspend () -> Any? = {
    repository.getBudgetMonth(month!!)
}
