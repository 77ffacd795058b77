/*
 * Maps an integer action code to one no-argument screen handler. The handlers clear the pending
 * confirmation, hide dialogs, reset or start operations, open a blank event form, reload, page
 * months, or jump to the current month. All state lives in the view model's observable values:
 * this class only writes them or launches view model work on its scope.
 */
package app.calendar.ui

import androidx.lifecycle.viewModelScope
import app.format.SuccessResult
import app.format.UiState
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.launch

/** Действия экрана календаря без аргументов; [action] выбирает, какое из них выполнить. */
class CalendarViewModelAction(
    private val viewModel: CalendarViewModel,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> viewModel.eventToConfirm.value = null
            1 -> viewModel.dialogState.value = DialogHidden
            2 -> viewModel.dialogState.value = DialogHidden
            3 -> viewModel.operationState.value = OperationIdle
            4 -> {
                // Пока операция идёт, повторное нажатие ничего не запускает.
                if (viewModel.operationState.value !is OperationInProgress) {
                    // The state is set before launching, so a second tap that arrives before the
                    // coroutine starts already sees the operation in progress.
                    viewModel.operationState.value = OperationInProgress
                    viewModel.viewModelScope.launch { viewModel.runOperation() }
                }
            }
            5 -> {
                if (viewModel.operationState.value !is OperationInProgress) {
                    viewModel.operationState.value = OperationInProgress
                    viewModel.viewModelScope.launch { viewModel.runSeriesOperation() }
                }
            }
            6 -> viewModel.operationState.value = OperationIdle
            7 -> {
                if (viewModel.operationState.value !is OperationInProgress) {
                    viewModel.operationState.value = OperationInProgress
                    viewModel.viewModelScope.launch { viewModel.runFullOperation() }
                }
            }
            8 -> viewModel.openEventForm(null)
            9 -> viewModel.reload(false)
            10 -> viewModel.shiftMonth(-1, false)
            11 -> viewModel.shiftMonth(1, false)
            else -> {
                val today = YearMonth.now()
                val shown = viewModel.displayedMonth()
                // If no month is shown yet, the screen reloads with true instead of shifting.
                if (shown == null) {
                    viewModel.reload(true)
                } else if (shown == today) {
                    // Текущий месяц уже открыт: только выделяем сегодняшний день.
                    val success = viewModel.calendarState.value as? SuccessResult<CalendarData>
                    // If the state is not a success result, nothing is selected.
                    if (success != null) {
                        val data = success.data
                        viewModel.mutableCalendarState.value =
                            UiState.Success(data.copy(selectedDate = LocalDate.now()))
                    }
                } else {
                    // Сдвиг в месяцах от показанного месяца до текущего.
                    val yearShift = (today.year - shown.year) * 12
                    // Example: if month 11 of one year is shown and today is in month 2 of the
                    // next year, the shift is 2 - 11 + 12 = 3 months forward. If today lies
                    // earlier than the shown month, the shift is negative.
                    viewModel.shiftMonth(today.monthValue - shown.monthValue + yearShift, true)
                }
            }
        }
    }
}
