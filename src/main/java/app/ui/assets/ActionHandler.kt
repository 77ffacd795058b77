/*
 * Routes one-argument UI callbacks to many view-model handlers, picked by the integer actionId
 * fixed at construction. The receiver inherited from FunctionReferenceImpl is cast to the view
 * model each case expects, and arg is cast to that case's input type. Most cases copy the input
 * into an immutable state value owned by the view model and clear its error. The others validate
 * form text and, if it passes, launch a suspending save or delete on viewModelScope. A mismatch
 * between actionId, receiver and argument type throws ClassCastException at the cast, and every
 * path returns Unit.
 */
package app.ui.assets

import androidx.lifecycle.viewModelScope
import app.dashboard.DashboardViewModel
import app.dashboard.MarkTaskDoneCoroutine
import app.format.DateFormats
import app.format.MoneyFormat
import app.format.SuccessResult
import app.model2.AssetType
import app.model2.InvestmentEventType
import app.model2.TaskStatus
import app.search.SearchViewModel
import app.auth.AuthViewModel
import app.auth.LoginViewModel
import app.auth.PinAttemptsCheckAction
import app.auth.PinEntryViewModel
import app.auth.RegisterField
import app.ui.budget.BudgetViewModel
import app.ui.budget.DebtPaymentState
import app.ui.budget.DeleteDebtAction
import app.ui.budget.DeleteTransactionAction
import app.ui.budget.LimitEditState
import app.ui.budget.LimitForm
import app.ui.budget.removeBudgetLimit
import app.ui.budget.TransactionEditState
import app.ui.budget.TransactionForm
import app.ui.common.RemoveById
import investments.addInvestmentEventAction
import investments.InvestmentCreateState
import investments.InvestmentEditState
import investments.InvestmentEventDialog
import investments.InvestmentEventForm
import investments.InvestmentFilter
import investments.InvestmentForm
import investments.InvestmentsViewModel
import investments.saveInvestmentAction
import investments.EditState
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.BudgetLimit
import ru.drabetra.klubochek.data.models.Dashboard
import ru.drabetra.klubochek.data.models.DashboardTasks
import ru.drabetra.klubochek.data.models.Debt
import ru.drabetra.klubochek.data.models.Transaction
import ui.goals.GoalStatusFilter
import ui.goals.GoalsViewModel
import java.time.LocalDate

/** Bound function reference that dispatches to a view model handler selected by [actionId]. */
class ActionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val actionId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * The final else branch catches every actionId outside 0..28, negatives included, and treats
     * it as the investment form save.
     */
    override operator fun invoke(arg: Any?): Any? { when (actionId) {
        0 -> { val input = arg as ExpenseForm
            val vm = receiver as AssetEditViewModel
            val dialog = vm.expenseState.value
            // Saving needs an open expense dialog, because the asset comes from it; AssetHidden
            // returns without saving or setting an error.
            val asset = when (dialog) { is AssetCreate -> dialog.asset
                is AssetEdit -> dialog.asset
                AssetHidden -> return Unit
            }
            // Holds the expense id only when an existing expense is being edited; for AssetCreate
            // it is null, so the action receives no id.
            val existing = (dialog as? AssetEdit)?.expense?.id
            val amount = AssetEditViewModel.parseAmount(input.amount)
            // Checks run in order: amount, then category, then quantity, and only the first
            // failure is reported. For example, amount "0" with a blank category shows only the
            // amount error.
            if (amount == null || amount <= 0.0) {
                vm.setError("Введите сумму расхода больше нуля")
            } else if (input.category.isBlank()) {
                vm.setError("Выберите категорию")
            } else {
                val quantity = AssetEditViewModel.parseAmount(input.quantityLiters)
                // Quantity is optional: blank input passes as null, but non-blank text that does
                // not parse is rejected.
                if (!input.quantityLiters.isBlank() && quantity == null) {
                    vm.setError("Некорректный объём — используйте цифры и один разделитель")
                } else {
                    vm.viewModelScope.launch { SaveAssetExpenseAction(input, amount, quantity, existing, vm, asset).invoke() } }
            }
        }
        1 -> { val input = arg as AssetForm
            val vm = receiver as AssetEditViewModel
            val state = vm.editState.value
            // Uses the type from AssetNew; an EditingAsset whose getType() returns null falls back
            // to HOUSING.
            val type = when (state) {
                is AssetNew -> state.type
                is EditingAsset -> state.asset.getType() ?: AssetType.HOUSING
                AuthStep -> return Unit
            }
            val existing = (state as? EditingAsset)?.asset?.id
            vm.viewModelScope.launch { SaveAssetAction(existing, type, input, vm).invoke() } }
        2 -> { val token = arg as String
            val vm = receiver as LoginViewModel
            // The code is stored only when a challenge exists; with a null challenge only the
            // error is cleared.
            vm.uiState.value = vm.uiState.value.let { it.copy(challenge = it.challenge?.copy(code = token), error = null) } }
        3 -> { val login = arg as String
            val vm = receiver as LoginViewModel
            vm.uiState.value = vm.uiState.value.copy(login = login, error = null) }
        4 -> { val password = arg as String
            val vm = receiver as LoginViewModel
            vm.uiState.value = vm.uiState.value.copy(password = password, error = null) }
        5 -> { val ch = arg as Char
            val vm = receiver as PinEntryViewModel
            // Every path ends in break, so the loop body runs at most once and break serves as an
            // early exit.
            while (true) { val st = vm.pinState.value
            if (st.verifying) break
            val input = st.input
            // Digits beyond six are dropped. Typing is also ignored while verifying is set.
            if (input.length >= 6) break
            val newInput = input + ch
            vm.pinState.value = st.copy(input = newInput, error = null)
            // For example, input "12345" plus '6' gives "123456", which starts verification, while
            // "123" plus '4' only stores "1234".
            if (newInput.length != 6) break
            // verifying is set before the check is launched, so later key presses hit the
            // verifying check and are ignored while the flag stays set.
            vm.pinState.value = vm.pinState.value.copy(verifying = true)
            vm.viewModelScope.launch(block = PinAttemptsCheckAction(vm, newInput, null))
            break } }
        6 -> { val value = arg as String
            val vm = receiver as AuthViewModel
            // Caps the name at 64 characters and removes only this field's entry from fieldErrors.
            vm.uiState.value = vm.uiState.value.copy(displayName = value.take(64), error = null,
                fieldErrors = vm.uiState.value.fieldErrors - RegisterField.DISPLAY_NAME) }
        7 -> { val value = arg as String
            val vm = receiver as AuthViewModel
            vm.uiState.value = vm.uiState.value.copy(confirmPassword = value.take(128), error = null,
                fieldErrors = vm.uiState.value.fieldErrors - RegisterField.CONFIRM) }
        8 -> { val value = arg as String
            val vm = receiver as AuthViewModel
            // Trims before cutting to 64, so surrounding spaces do not use up the length limit.
            vm.uiState.value = vm.uiState.value.copy(familyName = value.trim().take(64), error = null) }
        9 -> { val code = arg as String
            val vm = receiver as AuthViewModel
            vm.uiState.value = vm.uiState.value.copy(familyCode = code.trim().uppercase().take(16), error = null) }
        10 -> { val raw = arg as String
            val vm = receiver as AuthViewModel
            vm.uiState.value = vm.uiState.value.copy(
                inviteCode = raw.uppercase().filter { c -> c in 'A'..'Z' || c in '0'..'9' }.take(16), error = null) }
        11 -> { val checked = arg as Boolean
            val vm = receiver as AuthViewModel
            vm.uiState.value = vm.uiState.value.copy(consent = checked, error = null) }
        12 -> { val raw = arg as String
            val vm = receiver as AuthViewModel
            val cleaned = raw.filter { c ->
                c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9' || c == '_' || c == '-' }.lowercase().take(32)
            vm.uiState.value = vm.uiState.value.copy(username = cleaned, error = null, suggestions = emptyList(),
                fieldErrors = vm.uiState.value.fieldErrors - RegisterField.USERNAME) }
        13 -> { val value = arg as String
            val vm = receiver as AuthViewModel
            vm.uiState.value = vm.uiState.value.copy(email = value.take(254), error = null,
                fieldErrors = vm.uiState.value.fieldErrors - RegisterField.EMAIL) }
        14 -> { val value = arg as String
            val vm = receiver as AuthViewModel
            // Clears the CONFIRM error too, because changing the password can change whether the
            // confirmation matches.
            vm.uiState.value = vm.uiState.value.copy(password = value.take(128), error = null,
                fieldErrors = vm.uiState.value.fieldErrors - RegisterField.PASSWORD - RegisterField.CONFIRM) }
        15 -> { val t = arg as Throwable
            // (receiver as f1.f0_2).j(t): an unidentified kotlinx.coroutines class, named nowhere else
            }
        16 -> { val limit = arg as BudgetLimit
            val vm = receiver as BudgetViewModel
            // Without edit rights nothing happens and no editor opens.
            if (vm.canEdit()) {
            vm.limitState.value = LimitEditState(limit, LimitForm(limit.category, MoneyFormat.formatAmount(limit.limitRub)), null)
            } }
        17 -> { val limitId = arg as String
            val vm = receiver as BudgetViewModel
            // The limits are captured before the local removal, so removeBudgetLimit receives the
            // list as it was before the change.
            if (vm.canEdit()) { val existing = vm.currentMonth()?.limits ?: emptyList()
            vm.applyLocalChange(RemoveById(limitId, 1))
            vm.viewModelScope.launch { vm.removeBudgetLimit(limitId, existing) } } }
        18 -> { val debt = arg as Debt
            val vm = receiver as BudgetViewModel
            // Prefills the remaining balance, floored at zero. For example, amount 1000 with 1200
            // paid gives 0.0.
            vm.payState.value = DebtPaymentState(debt, MoneyFormat.formatAmount((debt.amountRub - debt.paidRub).coerceAtLeast(0.0)), null) }
        19 -> { val debtId = arg as String
            val vm = receiver as BudgetViewModel
            if (vm.canEdit()) { val existing = vm.currentMonth()?.debts ?: emptyList()
            vm.applyLocalChange(RemoveById(debtId, 3))
            vm.viewModelScope.launch { DeleteDebtAction(vm, debtId, existing)() } } }
        20 -> { val tx = arg as Transaction
            val vm = receiver as BudgetViewModel
            // Only transactions with no seriesId can be edited. An occurredAt that does not parse
            // falls back to today's date.
            if (vm.canEdit() && tx.seriesId == null) { vm.amountState.value = TransactionEditState(tx, TransactionForm(tx.kind, MoneyFormat.formatAmount(tx.amountRub), tx.category, tx.comment ?: "", tx.scope, DateFormats.parseIsoDate(tx.occurredAt)
                    ?: LocalDate.now(), tx.recurrence, tx.recurrenceUntil?.let { DateFormats.parseIsoDate(it) }), null) } }
        21 -> { val transactionId = arg as String
            val vm = receiver as BudgetViewModel
            if (vm.canEdit()) { val month = vm.currentMonth()
            if (month != null) {
                val tx = month.transactions.firstOrNull { x -> x.id == transactionId }
                // Unknown ids and transactions that belong to a series are ignored.
                if (tx == null || tx.seriesId != null) return Unit
                val series = tx.recurrence != null
                // A transaction with a recurrence is not removed locally; the series flag tells
                // DeleteTransactionAction which kind of deletion to make.
                if (!series) vm.applyLocalChange(RemoveById(transactionId, 2))
                vm.viewModelScope.launch { DeleteTransactionAction(vm, transactionId, series, month.transactions)() }
            } } }
        22 -> { val transactionId = arg as String
            val vm = receiver as BudgetViewModel
            if (vm.canEdit()) { val month = vm.currentMonth()
            if (month != null) {
                val tx = month.transactions.firstOrNull { x -> x.id == transactionId }
                if (tx == null || tx.seriesId != null) return Unit
                vm.viewModelScope.launch { vm.deleteTransactionSeries(transactionId) }
            } } }
        23 -> { val value = arg as String
            val vm = receiver as BudgetViewModel
            val s = vm.payState.value
            // The amount is stored only while a payment dialog is open; in any other state the
            // input is dropped.
            if (s is DebtPaymentState) vm.payState.value = s.copy(amountInput = value, error = null) }
        24 -> { val value = arg as String
            (receiver as SearchViewModel).onQueryChanged(value) }
        25 -> { val taskId = arg as String
            val vm = receiver as DashboardViewModel
            // busy holds the id of the task being completed, so only one completion runs at a
            // time; it is set before anything else.
            if (vm.busy.value == null) {
                vm.busy.value = taskId
                // Marks the task DONE in both the overdue and today lists right away. If uiState
                // is not a SuccessResult, nothing changes locally but the coroutine still runs.
                val dash = (vm.uiState.value as? SuccessResult<*>)?.data as Dashboard?
                dash?.let {
                    var updatedDash = it
                    it.tasks?.let { lists -> updatedDash = it.copy(tasks = DashboardTasks(
                                lists.overdue.map { t -> if (t.id == taskId) t.copy(status = TaskStatus.DONE) else t },
                                lists.today.map { t -> if (t.id == taskId) t.copy(status = TaskStatus.DONE) else t })) }
                    vm.uiState.value = SuccessResult(updatedDash)
                }
                vm.viewModelScope.launch { MarkTaskDoneCoroutine(vm, taskId).run() }
            } }
        26 -> { val status = arg as GoalStatusFilter
            val vm = receiver as GoalsViewModel
            // The goal list is rebuilt from vm.goals with the new filter. The log entry is written
            // even when there is no content to update.
            vm.currentContent()?.let { vm.uiState.value = SuccessResult(it.copy(
                        goals = GoalsViewModel.filterGoals(vm.goals, status),
                        filter = status)) }
            vm.logger.log("goal_filter_changed", mapOf("filter" to status.name)) }
        27 -> { val form = arg as InvestmentEventForm
            val vm = receiver as InvestmentsViewModel
            val dialog = vm.investmentDialogState.value
            if (dialog is InvestmentEventDialog) {
                // Checks run in order: amount, quantity format, event type, then the position
                // rules; only the first failure is reported.
                val amount = InvestmentsViewModel.parseDecimal(form.amount)
                if (amount == null || amount <= 0.0) {
                    vm.setEventError("Введите сумму операции больше нуля")
                } else {
                    val quantity = InvestmentsViewModel.parseDecimal(form.quantityDelta)
                    if (!form.quantityDelta.isBlank() && quantity == null) {
                        vm.setEventError("Некорректное количество — используйте цифры и один разделитель")
                    } else {
                        // form.type must be the exact name of an InvestmentEventType; any other
                        // text gives null.
                        val type = runCatching { InvestmentEventType.valueOf(form.type) }.getOrNull()
                        if (type == null) {
                            vm.setEventError("Выберите тип операции")
                        } else {
                            // A top-up or withdrawal on an investment whose type is in assetTypes
                            // changes the position, so a quantity above zero is required. For
                            // other events the quantity is dropped and null is passed.
                            val positionKind = dialog.investment.parseType() in vm.assetTypes && (type == InvestmentEventType.TOPUP || type == InvestmentEventType.WITHDRAW)
                            if (positionKind && quantity == null) {
                                vm.setEventError("Укажите количество: покупка/продажа «штучного» инструмента меняет позицию")
                            } else if (positionKind && quantity != null && quantity <= 0.0) {
                                vm.setEventError("Количество должно быть больше нуля")
                            } else {
                                vm.viewModelScope.launch {
                                    vm.addInvestmentEventAction(type, dialog.investment, form, amount, if (positionKind) quantity else null) } }
                        }
                    }
                }
            }
        }
        28 -> { val nextFilter = arg as InvestmentFilter
            val vm = receiver as InvestmentsViewModel
            // Only the filter is replaced; the rest of the current data stays as it was, and
            // nothing changes when currentData() is null.
            vm.currentData()?.let { vm.actionState.value = SuccessResult(it.copy(filter = nextFilter)) } }
        else -> { val form = arg as InvestmentForm
            val vm = receiver as InvestmentsViewModel
            val state = vm.editorState.value
            val id = (state as? EditState)?.investment?.id
            // For a new investment the type is form.type if not blank, else the create state's
            // type, else "DEPOSIT". When editing, the type is null.
            val type = if (id == null) form.type.takeIf { !it.isBlank() } ?: (state as? InvestmentCreateState)?.type ?: "DEPOSIT" else null
            // Blank numeric fields are allowed. The first non-blank field that fails parseDecimal
            // is named in the error and stops the save.
            val bad = listOf("Вложено" to form.invested, "Текущая стоимость" to form.value, "Количество" to form.quantity, "Цена за единицу" to form.unitPrice, "Ставка" to form.interestRate).firstOrNull { (_, raw) -> !raw.isBlank() && InvestmentsViewModel.parseDecimal(raw) == null }?.first
            if (bad != null) vm.setError("Некорректное число: $bad") else vm.viewModelScope.launch {
                vm.saveInvestmentAction(id, type, form) }
        }
    }
    return Unit }
}
