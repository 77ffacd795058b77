/*
 * Routes a dialog callback value into BudgetViewModel, with kind choosing the action. Transaction
 * and limit forms go to updateAmount or updateLimit through a provider that returns the new form,
 * and some kinds then submit. Debt forms are written straight into descriptionState, and kind 6
 * then validates the form and launches debt creation. Any other kind treats the value as filters
 * for the current month.
 */
package app.ui.budget

import androidx.lifecycle.viewModelScope
import app.format.SuccessResult
import app.util.parseAmount
import kotlinx.coroutines.launch

/**
 * Handles form updates from the budget dialogs; [kind] selects the form and the action.
 */
internal class FormEventHandler(
    private val viewModel: BudgetViewModel,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                // Kinds 0 and 7 behave the same: the provider returns p for both of its kinds, so
                // both run the same update and submit pair.
                viewModel.updateAmount(ConstantStateProvider(p as TransactionForm, 1))
                viewModel.submitAmount()
            }
            // Kinds 1 and 3 only update the limit form, while kinds 2 and 4 also submit it;
            // ConstantFormProvider returns the same form for every kind.
            1 -> viewModel.updateLimit(ConstantFormProvider(p as LimitForm, 3))
            2 -> {
                viewModel.updateLimit(ConstantFormProvider(p as LimitForm, 1))
                viewModel.submitLimit()
            }
            3 -> viewModel.updateLimit(ConstantFormProvider(p as LimitForm, 2))
            4 -> {
                viewModel.updateLimit(ConstantFormProvider(p as LimitForm, 0))
                viewModel.submitLimit()
            }
            5 -> {
                val newForm = p as DebtForm
                viewModel.descriptionState.value = viewModel.descriptionState.value.let { state ->
                    when (state) {
                        is ShownState -> state.copy(form = newForm)
                        AssigneeFilter -> state
                    }
                }
            }
            6 -> {
                val updated = p as DebtForm
                viewModel.descriptionState.value = viewModel.descriptionState.value.let { state ->
                    when (state) {
                        is ShownState -> state.copy(form = updated)
                        AssigneeFilter -> state
                    }
                }
                // The state is read back after the write so the checks below see the new form;
                // when the state is AssigneeFilter, nothing is validated or sent.
                val shown = viewModel.descriptionState.value as? ShownState
                if (shown != null) {
                    val form = shown.form
                    val amount = form.amountInput.parseAmount()
                    // The amount is checked before the name, so a form with amount 0 and a blank
                    // name shows only the amount message.
                    when {
                        amount <= 0 -> viewModel.setDescription("Введите сумму")
                        form.debtorName.isBlank() -> viewModel.setDescription("Укажите имя")
                        else -> viewModel.viewModelScope.launch {
                            CreateDebtCoroutine(form, amount, viewModel).invoke(this)
                        }
                    }
                }
            }
            7 -> {
                viewModel.updateAmount(ConstantStateProvider(p as TransactionForm, 0))
                viewModel.submitAmount()
            }
            else -> {
                // Filters are applied only when currentMonth returns a month; the updated copy
                // replaces monthState, wrapped as a SuccessResult.
                val filters = p as BudgetFilters
                val current = viewModel.currentMonth()
                if (current != null) {
                    viewModel.monthState.value = SuccessResult(current.copy(filters = filters))
                }
            }
        }
        return Unit
    }
}
