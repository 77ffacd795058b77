/*
 * Handles two refresh actions on MealPlanViewModel by kind: kind 0 clears the given state flag and
 * moves the view to the current week, while any other kind sets the flag and, unless saving is
 * already true, launches NextWeekAction in viewModelScope.
 */
package menu

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.util.DateTimeParser
import java.time.LocalDate

class RefreshHandler(
    val viewModel: MealPlanViewModel,
    val state: MutableState<Boolean>,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                state.value = false
                val today = LocalDate.now()
                val todayMonday = DateTimeParser.weekStartOf(today)
                val weekStart = viewModel.selectedDate.value
                // Moves to the current week only when a week is selected and differs from it.
                if (weekStart != null && weekStart != todayMonday) {
                    // The shift is negative when the selected week lies after today's, e.g. a
                    // weekStart 14 days later gives -2, moving back two weeks.
                    viewModel.shiftWeek(((todayMonday.toEpochDay() - weekStart.toEpochDay()) / 7L).toInt())
                }
            }
            else -> {
                state.value = true
                // Start the load only once
                if (!viewModel.saving) {
                    viewModel.saving = true
                    viewModel.weekLoading.value = true
                    viewModel.viewModelScope.launch(block = NextWeekAction(viewModel))
                }
            }
        }
    }
}
