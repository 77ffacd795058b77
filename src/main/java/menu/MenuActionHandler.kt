/*
 * Maps each parameterless UI action to a MealPlanViewModel call chosen by kind: closing dialogs
 * and the options menu, moving between weeks, jumping to the current week, reloading, and
 * confirming a week-wide action. Kinds 7 and 10 act only when canEdit returns true; kind 10 hides
 * the confirm dialog, marks the model busy and launches ConfirmedWeekAction in viewModelScope. Any
 * kind above 10 just hides the confirm dialog.
 */
package menu

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.util.DateTimeParser
import java.time.LocalDate

class MenuActionHandler(
    val viewModel: MealPlanViewModel,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> viewModel.dialog.value = NoDialog
            1 -> viewModel.dialog.value = NoDialog
            2 -> viewModel.showConfirmDialog.value = false
            3 -> viewModel.shiftWeek(-1)
            4 -> viewModel.shiftWeek(1)
            5 -> {
                val today = LocalDate.now()
                val todayMonday = DateTimeParser.weekStartOf(today)
                val weekStart = viewModel.selectedDate.value
                // With no selected week, or when already on the current one, reload instead of
                // shifting by zero.
                if (weekStart == null) {
                    viewModel.reload()
                } else if (weekStart == todayMonday) {
                    viewModel.reload()
                } else {
                    // Whole weeks between the two Mondays: if today's Monday is epoch day 19000
                    // and weekStart is 18979, the shift is 21 / 7 = 3 weeks forward.
                    viewModel.shiftWeek(((todayMonday.toEpochDay() - weekStart.toEpochDay()) / 7L).toInt())
                }
            }
            6 -> viewModel.showOptions.value = false
            7 -> if (viewModel.canEdit()) {
                viewModel.showConfirmDialog.value = true
            }
            8 -> viewModel.reload()
            9 -> viewModel.showOptions.value = true
            10 -> if (viewModel.canEdit()) {
                viewModel.showConfirmDialog.value = false
                // Without a loaded week, fall back to the current one
                val date = viewModel.getWeekStart() ?: DateTimeParser.weekStartOf(LocalDate.now())
                viewModel.busy.value = true
                viewModel.viewModelScope.launch(block = ConfirmedWeekAction(viewModel, date))
            }
            else -> viewModel.showConfirmDialog.value = false
        }
    }
}
