/*
 * Deletes the budget limit for one category through the repository, records an analytics event,
 * and publishes a new month state carrying a toast. On a failure it resets the month's limits to
 * previousLimits. If currentMonth() returns null, monthState is left unchanged on every path.
 */
package app.ui.budget

import api.SyncException
import app.format.SuccessResult
import java.util.concurrent.CancellationException
import ru.drabetra.klubochek.data.models.BudgetLimit

internal suspend fun BudgetViewModel.removeBudgetLimit(
    category: String,
    previousLimits: List<BudgetLimit>,
) {
    try {
        repository.deleteBudgetLimit(category)
        // The category is cut to 40 characters before it goes into analytics.
        analytics.track("budget_limit_removed", mapOf("category" to category.take(40)))
        currentMonth()?.let { month ->
            monthState.value = SuccessResult(
                month.copy(
                    toast = "Лимит «$category» снят",
                ),
            )
        }
    } catch (exception: SyncException) {
        currentMonth()?.let { month ->
            monthState.value = SuccessResult(
                month.copy(
                    limits = previousLimits,
                    toast = exception.message ?: "Не удалось снять лимит",
                ),
            )
        }
    } catch (exception: CancellationException) {
        // Cancellation is rethrown so coroutine cancellation propagates. This catch must stay
        // before the Throwable catch, or cancellation would be reported as a failed removal.
        throw exception
    } catch (_: Throwable) {
        currentMonth()?.let { month ->
            monthState.value = SuccessResult(
                month.copy(
                    limits = previousLimits,
                    toast = "Не удалось снять лимит",
                ),
            )
        }
    }
}
