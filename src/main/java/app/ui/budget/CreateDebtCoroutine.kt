/*
 * Submits a debt form through the view model's repository and folds the outcome into the view
 * model's month and description state. invoke trims the debtor name and note, sends a blank note
 * as null and the due date as an ISO string, then logs the creation. When the response carries a
 * debt, it is appended to the current month. Otherwise only a toast is set, and for admins
 * applyTemplate is launched. Failures become description messages, while cancellation is rethrown.
 */
package app.ui.budget

import androidx.lifecycle.viewModelScope
import api.SyncException
import app.format.DateFormats
import app.format.SuccessResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.CreateDebtRequest
import java.util.concurrent.CancellationException

class CreateDebtCoroutine(
    private val formState: DebtForm,
    private val amount: Double,
    private val viewModel: BudgetViewModel,
) {
    suspend fun invoke(scope: CoroutineScope) {
        val direction = formState.direction
        try {
            val calledName = formState.debtorName.trim()
            val created =
                viewModel.repository.createDebt(
                    CreateDebtRequest(
                        direction,
                        calledName.toString(),
                        amount,
                        formState.dueDate?.let { DateFormats.toIsoString(it) },
                        formState.note.trim().let { if (it.isBlank()) null else it },
                    )
                )
            val debt = created.debt
            // The log entry is written even when the response has no debt, so the id field falls
            // back rather than failing.
            viewModel.logger.info(
                "debt_created",
                mapOf(Pair("id", debt?.debtId ?: ""), Pair("direction", direction.name)),
            )
            // Appending to the existing list shows the new debt without reloading the month; with
            // no current month, no state changes.
            if (debt != null) {
                val current = viewModel.currentMonth()
                if (current != null) {
                    viewModel.monthState.value =
                        SuccessResult(
                            current.copy(
                                debts = current.debts + debt,
                                toast = "Долг добавлен",
                            )
                        )
                }
            } else {
                val current = viewModel.currentMonth()
                if (current != null) {
                    viewModel.monthState.value =
                        SuccessResult(
                            current.copy(
                                toast = "Долг добавлен",
                            )
                        )
                }
                if (viewModel.hasAdminRights()) {
                    // This is launched on viewModelScope rather than the scope passed to invoke,
                    // so it runs as a separate coroutine that invoke does not wait for.
                    viewModel.viewModelScope.launch { viewModel.applyTemplate() }
                }
            }
            // Both success branches reach this reset of the description state.
            viewModel.descriptionState.value = AssigneeFilter
        } catch (exc: SyncException) {
            // The server's message is shown when present, with a fixed fallback when it is null.
            viewModel.setDescription(exc.message ?: "Не удалось добавить долг")
        } catch (cancellation: CancellationException) {
            // This catch must stay before the Throwable catch; otherwise cancellation would be
            // swallowed and reported as a failed save.
            throw cancellation
        } catch (error: Throwable) {
            viewModel.setDescription("Не удалось добавить долг")
        }
    }
}
