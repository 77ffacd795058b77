/*
 * Loads one calendar month: fetches events for the month's grid range, groups them by date,
 * refreshes categories, picks a selected date and publishes CalendarData to formState. Each state
 * write is guarded by matching requestId against the view model's, so only the newest request
 * touches the shared loading, form and reload flags.
 */
package app.calendar.ui

import api.SyncException
import java.time.LocalDate
import java.time.YearMonth
import java.util.concurrent.CancellationException
import app.format.ErrorResult
import app.format.SuccessResult
import app.util.runCatchingSuspend
import kotlinx.coroutines.CoroutineScope

internal class LoadMonthCoroutine( private val viewModel: EventEditViewModel, private val month: YearMonth, private val selectToday: Boolean, private val initialDate: LocalDate?, private val requestId: Long) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) { 
        val fallback = "Не удалось загрузить календарь"
        try {
            val (startDate, endDate) = viewModel.repository.monthGridRange(month)
            val response = viewModel.repository.fetchEvents(startDate, endDate)
            val eventsByDate = viewModel.groupEventsByDate(response.events, startDate, endDate)
            // Only a successful, non-empty fetch replaces viewModel.events; on failure or an empty
            // list the earlier categories are kept.
            runCatchingSuspend { LoadAllCoroutine(viewModel)() }.onSuccess { categories ->
                if (categories.isNotEmpty()) viewModel.events = categories
            }
            val categories = viewModel.events
            // Today is chosen only when asked for and the month is the current one; else
            // initialDate counts if it lies in startDate..endDate inclusive, otherwise nothing is
            // selected.
            val selectedDate = when {
                selectToday && month == YearMonth.now() -> LocalDate.now()
                initialDate != null && !initialDate.isBefore(startDate) && !initialDate.isAfter(endDate) -> initialDate
                else -> null
            }
            // Ignore stale responses from older requests.
            if (requestId == viewModel.requestId) {
                viewModel.formState.value = SuccessResult(CalendarData(month, eventsByDate, categories, selectedDate))
                viewModel.reloadPending = false
                viewModel.loadingState.value = false
            }
        } catch (e: CancellationException) {
            // The loading flag is cleared before rethrowing so a cancelled newest request does not
            // stay loading.
            if (requestId == viewModel.requestId) viewModel.loadingState.value = false
            throw e
        } catch (e: SyncException) {
            if (requestId == viewModel.requestId) {
                val message = e.message ?: fallback
                // A failed refresh keeps an already shown calendar; the error replaces it only
                // when nothing loaded yet or a reload is pending.
                if (viewModel.formState.value !is SuccessResult || viewModel.reloadPending) {
                    viewModel.formState.value = ErrorResult(message)
                    viewModel.reloadPending = false
                }
                viewModel.loadingState.value = false
            }
        } catch (e: Throwable) {
            if (requestId == viewModel.requestId) {
                if (viewModel.formState.value !is SuccessResult || viewModel.reloadPending) {
                    viewModel.formState.value = ErrorResult(fallback)
                    viewModel.reloadPending = false
                }
                viewModel.loadingState.value = false
            }
        }
     } }
