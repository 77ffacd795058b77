/*
 * Runs one action on a single expense of an asset, chosen by kind. Kind 0 toggles the paid mark, 1
 * opens the expense dialog filled from the expense, and any other value deletes it and reloads the
 * list. Each branch ends by setting the passed state to null, whether or not the user may edit.
 */
package app.ui.assets

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.format.MoneyFormat
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.Asset
import ru.drabetra.klubochek.data.models.AssetExpense

class AssetEditAction(
    private val viewModel: AssetEditViewModel,
    private val asset: Asset,
    private val expense: AssetExpense,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // No permission check is made here, because toggleExpensePaid returns early by
                // itself when canEditAsset is false.
                viewModel.toggleExpensePaid(asset, expense)
                state.value = null
            }
            1 -> {
                if (viewModel.canEditAsset()) {
                    // Form fields are text: the due date keeps its first 10 characters, absent
                    // values become empty strings, fullTank defaults to false and notifyEnabled to
                    // true.
                    viewModel.expenseState.value = AssetEdit(
                        asset = asset,
                        expense = expense,
                        form = ExpenseForm(
                            category = expense.category, title = expense.title,
                            amount = MoneyFormat.formatAmountPlain(expense.amount),
                            dueDate = expense.dueDate?.take(10) ?: "", recurrence = expense.recurrence ?: "",
                            note = expense.note ?: "", quantityLiters = expense.quantityLiters?.toString() ?: "",
                            fullTank = expense.fullTank ?: false, odometerKm = expense.odometerKm?.toString() ?: "",
                            notifyEnabled = expense.notifyEnabled ?: true,
                        ),
                        error = null,
                    )
                }
                state.value = null
            }
            else -> {
                if (viewModel.canEditAsset()) viewModel.viewModelScope.launch {
                    // The reload follows the delete in the same coroutine, so the list is fetched
                    // again only after deleteExpense returns.
                    viewModel.repository.deleteExpense(asset.id, expense.id)
                    viewModel.loadData()
                }
                state.value = null
            }
        }
    }
}
