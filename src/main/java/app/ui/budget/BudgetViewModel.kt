/*
 * Holds the family budget screen's state as separate StateFlows: the loaded month, the
 * transaction, limit, debt-payment and new-debt dialogs, and the chart settings. Loading starts in
 * init. loadMonth reads the authenticated user from the session and hands the month to
 * BudgetMonthLoader in viewModelScope. Opening a dialog and deleting transactions or debts first
 * check canEdit. Submits validate the dialog form, then launch a helper such as TransactionSaver,
 * BudgetLimitSaver, DeleteTransactionAction or DeleteDebtAction, passing this view model along.
 * Deleting a one-off transaction or a debt changes the loaded month at once. Month navigation
 * always goes through shiftMonth with a signed month delta.
 */
package app.ui.budget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.SuccessResult
import app.format.UiState
import app.logging.AppLogger
import app.remote.BudgetRepository
import app.session.Authenticated
import app.session.SessionManager
import app.util.parseAmount
import app.ui.budget.deleteTransactionSeries as deleteSeriesJob
import java.time.LocalDate
import app.model2.Scope
import app.model2.TransactionType
import ru.drabetra.klubochek.data.models.BudgetLimit
import ru.drabetra.klubochek.data.models.Debt
import ru.drabetra.klubochek.data.models.Transaction
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.format.DateFormats
import app.format.MoneyFormat
import app.model2.DebtDirection
import kotlinx.coroutines.launch

/** Главный бюджет семьи: месяц + транзакции + лимиты. */
@HiltViewModel
class BudgetViewModel @Inject constructor(
    private val repo: BudgetRepository,
    private val session: SessionManager,
    val logger: AppLogger,
) : ViewModel() {

    // ---------- Month ----------
    private val _month = MutableStateFlow<UiState<BudgetData>>(UiState.Loading)
    /**
     * Loading until the first load, Error only for an inactive session, otherwise Success.
     * currentMonth reads data only from a SuccessResult, so every data change is a no-op until a
     * month has loaded.
     */
    val month: StateFlow<UiState<BudgetData>> = _month.asStateFlow()

    // ---------- Transaction dialog ----------
    private val _txnDialog = MutableStateFlow<TxnDialogState>(TxnDialogState.Closed)
    val txnDialog: StateFlow<TxnDialogState> = _txnDialog.asStateFlow()

    // ---------- Panel ----------
    private val _panel = MutableStateFlow<PanelState>(PanelState.Hidden)
    val panel: StateFlow<PanelState> = _panel.asStateFlow()

    // ---------- Limit dialog ----------
    private val _limitDialog = MutableStateFlow<LimitDialogState>(LimitDialogState.Closed)
    val limitDialog: StateFlow<LimitDialogState> = _limitDialog.asStateFlow()

    // ---------- Add dialog ----------
    private val _addDialog = MutableStateFlow<AddDialogState>(AssigneeFilter)
    /**
     * AssigneeFilter is the closed state of the new-debt dialog: closeAddDebtDialog resets to it
     * and setAddDialogError ignores it.
     */
    val addDialog: StateFlow<AddDialogState> = _addDialog.asStateFlow()

    // ---------- The names the screen pieces use ----------
    // Declared before init: the first load may run at once and write monthState.
    @JvmField val monthState = _month
    /**
     * These expose the mutable flows themselves, not read-only views, so a write through them
     * changes the same state as the private setters. limitState and categoryState are one and the
     * same flow.
     */
    @JvmField val amountState = _txnDialog
    @JvmField val limitState = _limitDialog
    @JvmField val categoryState = _limitDialog
    @JvmField val descriptionState = _addDialog
    @JvmField val payState = _panel
    /** Chart settings of the statistics tab. */
    val chartState = MutableStateFlow(StatsChartState())
    /**
     * The same repository and logger instances as the constructor parameters, under other names.
     */
    val repository: BudgetRepository get() = repo
    val analytics: AppLogger get() = logger

    /**
     * loadMonth sets Loading or Error synchronously, so the screen has a state before any network
     * work starts.
     */
    init { loadMonth() }

    // ---------- Month selector ----------

    fun shiftMonth(delta: Int) {
        // Without a loaded month there is no base to shift from, so nothing happens.
        val ym = currentMonth()?.month ?: return
        // delta may be negative or span years, and plusMonths rolls the year over: December plus 1
        // gives January of the next year.
        val target = ym.plusMonths(delta.toLong())
        // The placeholder keeps limits, debts and the rest of the old data, but shows the target
        // month with no transactions until the loader replaces it.
        currentMonth()?.let { data ->
            // Placeholder while loading new month
            _month.value = UiState.Success(data.copy(month = target, transactions = emptyList(), isRefreshing = true))
        }
        viewModelScope.launch { loadMonthBudget(target, isAdmin = hasAdminRights(), prev = currentMonth()) }
    }

    fun resetToCurrentMonth() {
        val current = currentMonth()?.month ?: return
        val now = YearMonth.now()
        // Already on today's month, so no reload.
        if (current == now) return
        // Signed count of months between the two. From November to February of the next year: 1·12
        // + 2 − 11 = 3. A current month in the future gives a negative delta.
        val delta = (now.year - current.year) * 12 + now.monthValue - current.monthValue
        shiftMonth(delta)
    }

    // ---------- Load month ----------

    fun hasAdminRights(): Boolean {
        // Not authenticated means no rights.
        val me = (session.authState.value as? Authenticated)?.me ?: return false
        // The signed-in user's own member entry in the active family. No family, no matching
        // member or a null role all give false.
        val membership = me.activeFamily?.members
            ?.firstOrNull { it.user?.id == me.user?.id }
        return membership?.role?.canAccess() == true
    }

    fun loadMonth() {
        val me = (session.authState.value as? Authenticated)?.me ?: run {
            _month.value = UiState.Error("Сессия неактивна — войдите снова")
            return
        }
        val membership = me.activeFamily?.members?.firstOrNull { it.user?.id == me.user?.id }
        val canAccess = membership?.role?.canAccess() == true
        // Reloads the month on screen, or today's month when nothing is loaded yet.
        val month = currentMonth()?.month ?: YearMonth.now()

        // If we have previous data, show refreshing
        val prev = currentMonth()
        // Keeps old data visible with a refresh flag instead of blanking the screen; only a first
        // load shows Loading.
        if (prev != null) {
            _month.value = UiState.Success(prev.copy(isRefreshing = true))
        } else {
            _month.value = UiState.Loading
        }

        viewModelScope.launch {
            loadMonthBudget(month, canAccess, prev)
        }
    }

    private suspend fun loadMonthBudget(month: YearMonth, isAdmin: Boolean, prev: BudgetData?) {
        BudgetMonthLoader(this, month, true, prev)()
    }

    /**
     * Null in Loading and Error; the cast cannot check the type argument at runtime.
     */
    fun currentMonth(): BudgetData? = (_month.value as? SuccessResult<BudgetData>)?.data

    fun updateMonthData(transform: (BudgetData) -> BudgetData) {
        // Changes are dropped while no month is loaded.
        val current = currentMonth() ?: return
        _month.value = UiState.Success(transform(current))
    }

    // ---------- Transaction dialog ----------

    fun updateTxnForm(transform: (TransactionForm) -> TransactionForm) {
        val current = _txnDialog.value
        _txnDialog.value = when (current) {
            is NewTransactionTarget -> current.copy(form = transform(current.form))
            is TransactionEditState -> current.copy(form = transform(current.form))
            // A hidden dialog has no form, so the transform is skipped and the flow is left
            // untouched.
            AmountState.Hidden -> return
        }
    }

    fun setTxnError(msg: String?) {
        val current = _txnDialog.value
        _txnDialog.value = when (current) {
            is NewTransactionTarget -> current.copy(error = msg)
            is TransactionEditState -> current.copy(error = msg)
            AmountState.Hidden -> return
        }
    }

    fun submitTxn() {
        val current = _txnDialog.value
        val form = when (current) {
            is NewTransactionTarget -> current.form
            is TransactionEditState -> current.form
            AmountState.Hidden -> return
        }
        // Validation stops at the first problem, amount before category, so only one error shows
        // at a time. Zero counts as a missing amount.
        val amount = parseAmount(form.amountInput)
        if (amount <= 0) { setTxnError("Введите сумму"); return }
        if (form.category.isBlank()) { setTxnError("Укажите категорию"); return }

        // Saving runs in viewModelScope, so it is cancelled if the view model is cleared.
        viewModelScope.launch { TransactionSaver(current, form, amount, this@BudgetViewModel).save() }
    }

    // ---------- Limit dialog ----------

    fun updateLimitForm(transform: (LimitForm) -> LimitForm) {
        val current = _limitDialog.value
        _limitDialog.value = when (current) {
            is Create -> current.copy(form = transform(current.form))
            is Edit -> current.copy(form = transform(current.form))
            EmptyTarget -> return
        }
    }

    fun setLimitError(msg: String?) {
        val current = _limitDialog.value
        _limitDialog.value = when (current) {
            is Create -> current.copy(error = msg)
            is Edit -> current.copy(error = msg)
            EmptyTarget -> return
        }
    }

    fun submitLimit() {
        val current = _limitDialog.value
        val form = when (current) {
            is Create -> current.form
            is Edit -> current.form
            EmptyTarget -> return
        }
        // Same rules as submitTxn: a limit must be above zero and have a non-blank category.
        val limitAmount = parseAmount(form.limitInput)
        if (limitAmount <= 0) { setLimitError("Введите лимит"); return }
        if (form.category.isBlank()) { setLimitError("Укажите категорию"); return }

        viewModelScope.launch {
            BudgetLimitSaver(current, this@BudgetViewModel, form, limitAmount).save()
        }
    }

    // ---------- Add dialog ----------

    fun setAddDialogError(msg: String?) {
        val current = _addDialog.value
        _addDialog.value = when (current) {
            is ShownState -> current.copy(error = msg)
            // With the dialog closed an error has nowhere to go and is ignored.
            AssigneeFilter -> return
        }
    }

    // ---------- Under the names the screen pieces call ----------

    /** Adults (owner, adult, member) edit the budget; a child only looks. */
    fun canEdit(): Boolean = hasAdminRights()

    fun reload() = loadMonth()

    /**
     * The transform's result is cast to TransactionForm; returning any other type throws
     * ClassCastException.
     */
    fun updateAmount(transform: (Any?) -> Any) = updateTxnForm { transform(it) as TransactionForm }

    fun submitAmount() = submitTxn()

    fun setAmountError(msg: String?) = setTxnError(msg)

    /**
     * Same cast rule as updateAmount, to LimitForm.
     */
    fun updateLimit(transform: (Any?) -> Any) = updateLimitForm { transform(it) as LimitForm }

    fun setDescription(msg: String?) = setAddDialogError(msg)

    fun applyLocalChange(change: (BudgetData) -> BudgetData) = updateMonthData(change)

    /** Opens the transaction dialog on a blank form: an expense of today, for the family. */
    fun clearForm() {
        if (!canEdit()) return
        // Positional fields: type EXPENSE, empty amount, category and comment, family scope,
        // today's date. The error starts as null.
        _txnDialog.value = NewTransactionTarget(
            TransactionForm(TransactionType.EXPENSE, "", "", "", Scope.FAMILY, LocalDate.now()),
            null,
        )
    }

    fun closeTransactionDialog() { _txnDialog.value = AmountState.Hidden }

    /** Shows [month]: the months in between are skipped, not loaded. */
    fun selectMonth(month: YearMonth) {
        val current = currentMonth()?.month ?: return
        // Same signed delta as resetToCurrentMonth. A target equal to the current month still
        // reloads it with a zero shift.
        shiftMonth((month.year - current.year) * 12 + month.monthValue - current.monthValue)
    }

    /** Stores the scope and category filter of the month. */
    fun updateTransactionForm(filters: BudgetFilters) = FormEventHandler(this, 8).invoke(filters)

    /** Opens the transaction dialog on [tx] (a record of a series may change the records after it too). */
    fun openEditTransactionDialog(tx: Transaction) {
        if (!canEdit()) return
        // Filled from tx: the amount as plain text, a missing comment as an empty string, an
        // unparsable date as today, and the recurrence end only when present.
        _txnDialog.value = TransactionEditState(
            tx,
            TransactionForm(
                tx.type, MoneyFormat.formatAmountPlain(tx.amountRub), tx.category, tx.comment ?: "", tx.scope,
                DateFormats.parseIsoDate(tx.date) ?: LocalDate.now(), tx.recurrence,
                tx.recurrenceUntil?.let { DateFormats.parseIsoDate(it) },
            ),
            null,
        )
    }

    /** Deletes one transaction; a one-off row leaves the list at once. */
    fun deleteTransaction(transactionId: String) {
        if (!canEdit()) return
        val month = currentMonth() ?: return
        // An id not in the loaded month is ignored.
        val tx = month.transactions.firstOrNull { it.id == transactionId } ?: return
        val series = tx.recurrence != null
        // Only one-off rows are removed locally; a series row stays until the action finishes. The
        // action gets the transaction list as it was before this removal.
        if (!series) applyLocalChange { m -> m.copy(transactions = m.transactions.filterNot { it.id == transactionId }) }
        viewModelScope.launch { DeleteTransactionAction(this@BudgetViewModel, transactionId, series, month.transactions)() }
    }

    /** Deletes the whole series that [transactionId] belongs to. */
    fun deleteTransactionSeries(transactionId: String) {
        if (!canEdit()) return
        // The alias makes this call reach the imported deleteTransactionSeries rather than this
        // member of the same name, which would call itself.
        viewModelScope.launch { deleteSeriesJob(transactionId) }
    }

    /** Opens the limit dialog on a new limit. */
    fun openAddLimitDialog() {
        if (canEdit()) _limitDialog.value = Create(LimitForm("", ""), null)
    }

    fun openEditLimitDialog(limit: BudgetLimit) {
        // Pre-fills the category and the limit as plain text.
        if (canEdit()) _limitDialog.value = Edit(limit, LimitForm(limit.category, MoneyFormat.formatAmountPlain(limit.limitRub)), null)
    }

    fun closeLimitDialog() { _limitDialog.value = EmptyTarget }

    /** Removes the limit of [category]; the card leaves at once and comes back on failure. */
    fun removeLimit(category: String) {
        app.ui.assets.ActionHandler(1, this, BudgetViewModel::class.java, "removeLimit", "removeLimit(Ljava/lang/String;)V", 0, 17).invoke(category)
    }

    /**
     * Cycles between 0 and 1.
     */
    fun updateChartMode() = chartState.update { it.copy(chartMode = (it.chartMode + 1) % 2) }

    fun toggleCumulative() = chartState.update { it.copy(cumulative = !it.cumulative) }

    /**
     * Cycles 0, 1, 2: from 2, (2 + 1) % 3 gives 0.
     */
    fun updateBarType() = chartState.update { it.copy(barType = (it.barType + 1) % 3) }

    /** Opens the payment dialog on [debt] with what is left to pay. */
    fun openPayDebtDialog(debt: Debt) {
        // Pre-fills what remains to pay, never negative: owed 1000 with 1200 paid gives 0.
        if (canEdit()) _panel.value = Shown(debt, MoneyFormat.formatAmountPlain((debt.amountRub - debt.paidRub).coerceAtLeast(0.0)), null)
    }

    fun updatePayAmount(value: String) {
        val s = _panel.value
        // Each edit normalizes the input and clears any old error; a closed dialog ignores input.
        if (s is Shown) _panel.value = s.copy(amountInput = normalizedAmountInput(value), error = null)
    }

    fun closePayDebtDialog() { _panel.value = PanelState.Hidden }

    /** Pays the amount typed in the payment dialog. */
    fun submitPayment() {
        val s = _panel.value as? Shown ?: return
        val amount = parseAmount(s.amountInput)
        // A non-positive amount keeps the dialog open with an error.
        if (amount <= 0) { _panel.value = s.copy(error = "Введите сумму"); return }
        // The dialog closes before the payment runs; debts is the list as loaded at this moment,
        // or empty with no month loaded.
        _panel.value = PanelState.Hidden
        val debts = currentMonth()?.debts ?: emptyList()
        viewModelScope.launch { payDebt(s.debt, amount, debts) }
    }

    fun deleteDebt(debtId: String) {
        if (!canEdit()) return
        val existing = currentMonth()?.debts ?: emptyList()
        // The debt leaves the list at once. existing, taken before this, still contains it.
        applyLocalChange { m -> m.copy(debts = m.debts.filterNot { it.id == debtId }) }
        viewModelScope.launch { DeleteDebtAction(this@BudgetViewModel, debtId, existing)() }
    }

    /** Opens the new-debt dialog on a blank form. */
    fun openAddDebtDialog() {
        if (canEdit()) _addDialog.value = ShownState(DebtForm(DebtDirection.WE_OWE, "", "", "", null), null)
    }

    fun closeAddDebtDialog() { _addDialog.value = AssigneeFilter }

    /** Stores the new-debt form and, with [submit], creates the debt. */
    fun updateDebtForm(form: DebtForm, submit: Boolean) = FormEventHandler(this, if (submit) 6 else 5).invoke(form)

    /** After a debt payment or a new debt, reads the debts again (open and settled ones). */
    suspend fun applyTemplate() = BudgetMonthUpdater(this)()

    fun clearToast() = updateMonthData { it.copy(toast = null) }

    companion object {
        /**
         * Month names in the prepositional case, January first, so index them with monthValue − 1.
         */
        val MONTH_NAMES_RU = arrayOf(
            "январе", "феврале", "марте", "апреле", "мае", "июне",
            "июле", "августе", "сентябре", "октябре", "ноябре", "декабре"
        )
    }
}
