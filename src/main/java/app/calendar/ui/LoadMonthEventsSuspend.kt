/*
 * Loads one month of events into the view model's form state, guarded by a request id so that only
 * the latest request writes results. It gets the month's grid range, fetches and groups events by
 * date, and refreshes categories. It then publishes success or an error, and the loading flag is
 * cleared in finally.
 */
package app.calendar.ui

import api.SyncException
import app.format.ErrorResult
import app.format.SuccessResult
import app.util.runCatchingSuspend
import java.time.LocalDate
import java.time.YearMonth
import java.util.concurrent.CancellationException

internal class LoadMonthEventsSuspend(
    private val viewModel: EventEditViewModel,
    private val month: YearMonth,
    private val requestId: Long,
    private val includeToday: Boolean
) {
    suspend operator fun invoke() {
        val fallback = "Не удалось загрузить месяц"
        try {
            val (from, to) = viewModel.repository.monthGridRange(month)
            val response = viewModel.repository.fetchEvents(from, to)
            val grouped = viewModel.groupEventsByDate(response.events, from, to)
            // Keep the previously loaded categories when the new list is empty
            runCatchingSuspend { LoadEventsSuspend(viewModel)() }.onSuccess { if (it.isNotEmpty()) viewModel.events = it }
            // A newer load changes viewModel.requestId, so a stale response is dropped here and in
            // each catch.
            if (requestId == viewModel.requestId) {
                // Today is marked only when the caller asks for it and the month is the current
                // one.
                val today = if (includeToday && month == YearMonth.now()) LocalDate.now() else null
                viewModel.formState.value = SuccessResult(CalendarData(month, grouped, viewModel.events, today))
                viewModel.reloadPending = false
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of being swallowed by
            // the Throwable catch below.
            throw e
        } catch (e: SyncException) {
            if (requestId == viewModel.requestId) {
                viewModel.formState.value = ErrorResult(e.message ?: fallback)
                viewModel.reloadPending = false
            }
        } catch (e: Throwable) {
            if (requestId == viewModel.requestId) {
                viewModel.formState.value = ErrorResult(fallback)
                viewModel.reloadPending = false
            }
        } finally {
            if (requestId == viewModel.requestId) viewModel.loadingState.value = false
        }
    }
}
