package app.ui.budget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.UiState
import app.logging.AppLogger
import app.remote.BudgetRepository
import app.session.Authenticated
import app.session.SessionManager
import app.util.parseAmount
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Главный бюджет семьи: месяц + транзакции + лимиты. */
@HiltViewModel
class BudgetViewModel @Inject constructor(
    private val repo: BudgetRepository,
    private val session: SessionManager,
    private val logger: AppLogger,
) : ViewModel() {

    // ---------- Month ----------
    private val _month = MutableStateFlow<UiState<BudgetData>>(UiState.Loading)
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
    private val _addDialog = MutableStateFlow<AddDialogState>(AddDialogState.Closed)
    val addDialog: StateFlow<AddDialogState> = _addDialog.asStateFlow()

    /**
     * Loading starts at construction, so if the session is not yet authenticated the screen begins
     * in Error until loadMonth is called again.
     */
    init { loadMonth() }

    // ---------- Month selector ----------

    fun shiftMonth(delta: Int) {
        // Does nothing unless a month is loaded successfully; while Loading or Error there is no
        // month to shift from.
        val ym = currentMonth()?.month ?: return
        val target = ym.plusMonths(delta.toLong())
        // Clears the old transactions so the previous month's list never appears under the new
        // month's label.
        currentMonth()?.let { data ->
            // Placeholder while loading new month
            _month.value = UiState.Success(data.copy(month = target, transactions = emptyList(), isRefreshing = true))
        }
        // prev is read after the placeholder write. A failed load therefore falls back to the
        // target month with an empty list and isRefreshing cleared.
        viewModelScope.launch { loadMonthBudget(target, isAdmin = hasAdminRights(), prev = currentMonth()) }
    }

    fun resetToCurrentMonth() {
        val current = currentMonth()?.month ?: return
        val now = YearMonth.now()
        if (current == now) return
        // Difference in whole months across years. From November of one year to February of the
        // next: 1 * 12 + 2 - 11 = 3.
        val delta = (now.year - current.year) * 12 + now.monthValue - current.monthValue
        shiftMonth(delta)
    }

    // ---------- Load month ----------

    fun hasAdminRights(): Boolean {
        // Any state other than Authenticated counts as no rights.
        val me = (session.authState.value as? Authenticated)?.me ?: return false
        val membership = me.activeFamily?.members
            ?.firstOrNull { it.user?.id == me.user.id }
        // No matching member or a null role both yield false.
        return membership?.role?.canAccess() == true
    }

    /**
     * Reloads the month already shown, or the current calendar month on first load.
     */
    fun loadMonth() {
        val me = (session.authState.value as? Authenticated)?.me ?: run {
            _month.value = UiState.Error("Сессия неактивна — войдите снова")
            return
        }
        val membership = me.activeFamily?.members?.firstOrNull { it.user?.id == me.user.id }
        // Captured before launching, so isAdmin reflects the session at call time.
        val canAccess = membership?.role?.canAccess() == true
        val month = currentMonth()?.month ?: YearMonth.now()

        // If we have previous data, show refreshing
        val prev = currentMonth()
        // Keeps existing data on screen during a refresh; the full Loading state is used only when
        // nothing was loaded yet.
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
        // Only a failure of the month budget call is fatal. The other calls run one after another,
        // and a failure there becomes an empty list or null. Missing stats count as 0.0, so income
        // 50000 and expense 32000 give a balance of 18000. The toast is carried over from prev so
        // that a message set just before reloading survives it.
        repo.getMonthBudget(month).fold(
            onSuccess = { dto ->
                val transactions = repo.getRecentTransactions(month).getOrNull() ?: emptyList()
                val limits = repo.getLimits().getOrNull() ?: emptyList()
                val byCategory = repo.getCategoryReport(month).getOrNull() ?: emptyList()
                val debts = repo.getDebtsDashboard().getOrNull()
                val filters = repo.getExpenseFilters().getOrNull()

                val totalIncome = dto.stats?.totalIncome ?: 0.0
                val totalExpense = dto.stats?.totalExpense ?: 0.0

                _month.value = UiState.Success(
                    BudgetData(
                        month = month,
                        transactions = transactions,
                        stats = dto.stats,
                        totalIncome = totalIncome,
                        totalExpense = totalExpense,
                        balance = totalIncome - totalExpense,
                        byCategory = byCategory,
                        trend = dto.trend ?: emptyList(),
                        limits = limits,
                        debts = debts,
                        settledDebts = debts?.settled ?: emptyList(),
                        isAdmin = isAdmin,
                        expenseFilters = filters,
                        isRefreshing = false,
                        toast = prev?.toast,
                    )
                )
            },
            onFailure = { e ->
                if (prev != null) {
                    // Fall back to previous data + toast
                    _month.value = UiState.Success(prev.copy(isRefreshing = false, toast = e.message ?: "Ошибка загрузки"))
                } else {
                    // No earlier data to fall back to, so the error replaces the whole screen.
                    _month.value = UiState.Error(e.message ?: "Ошибка загрузки")
                }
            },
        )
    }

    /**
     * Null in any state other than Success.
     */
    fun currentMonth(): BudgetData? = (_month.value as? UiState.Success<BudgetData>)?.data

    /**
     * No-op unless a month is loaded.
     */
    fun updateMonthData(transform: (BudgetData) -> BudgetData) {
        val current = currentMonth() ?: return
        _month.value = UiState.Success(transform(current))
    }

    // ---------- Transaction dialog ----------

    fun updateTxnForm(transform: (TransactionForm) -> TransactionForm) {
        val current = _txnDialog.value
        // Keeps Create or Edit as it was; edits to a closed dialog are dropped.
        _txnDialog.value = when (current) {
            is TxnDialogState.Create -> current.copy(form = transform(current.form))
            is TxnDialogState.Edit -> current.copy(form = transform(current.form))
            TxnDialogState.Closed -> return
        }
    }

    fun setTxnError(msg: String?) {
        val current = _txnDialog.value
        // Passing null clears the error.
        _txnDialog.value = when (current) {
            is TxnDialogState.Create -> current.copy(error = msg)
            is TxnDialogState.Edit -> current.copy(error = msg)
            TxnDialogState.Closed -> return
        }
    }

    fun submitTxn() {
        val current = _txnDialog.value
        val form = when (current) {
            is TxnDialogState.Create -> current.form
            is TxnDialogState.Edit -> current.form
            TxnDialogState.Closed -> return
        }
        val amount = parseAmount(form.amountInput)
        // Zero and negative amounts are rejected before any request is sent.
        if (amount <= 0) { setTxnError("Введите сумму"); return }
        if (form.category.isBlank()) { setTxnError("Укажите категорию"); return }

        // Branches on the dialog state captured at submit time, not on the state when the
        // coroutine runs.
        viewModelScope.launch {
            when (current) {
                is TxnDialogState.Create -> {
                    // Blank optional fields are sent as null. On success the order is: close the
                    // dialog, set the toast, then loadMonth, which carries that toast into the
                    // reloaded data.
                    repo.createTransaction(
                        TransactionCreateRequest(
                            type = form.type,
                            amount = amount,
                            category = form.category,
                            subcategory = form.subcategory.takeIf { it.isNotBlank() },
                            description = form.description.takeIf { it.isNotBlank() },
                            date = form.date.takeIf { it.isNotBlank() },
                            splitEnabled = form.splitEnabled,
                            splitBeneficiaries = form.splitBeneficiaries.takeIf { it.isNotBlank() },
                        )
                    ).fold(
                        onSuccess = {
                            _txnDialog.value = TxnDialogState.Closed
                            updateMonthData { it.copy(isRefreshing = false, toast = "Добавлено ✓") }
                            loadMonth()
                        },
                        onFailure = { setTxnError(it.message ?: "Ошибка сохранения") },
                    )
                }
                is TxnDialogState.Edit -> {
                    // The update sends only amount, category, description and date; type,
                    // subcategory and split settings are not part of this request.
                    repo.updateTransaction(
                        current.editId,
                        TransactionUpdateRequest(
                            amount = amount,
                            category = form.category,
                            description = form.description.ifBlank { null },
                            date = form.date.takeIf { it.isNotBlank() },
                        )
                    ).fold(
                        onSuccess = {
                            _txnDialog.value = TxnDialogState.Closed
                            updateMonthData { it.copy(isRefreshing = false, toast = "Обновлено ✓") }
                            loadMonth()
                        },
                        onFailure = { setTxnError(it.message ?: "Ошибка сохранения") },
                    )
                }
                else -> {}
            }
        }
    }

    // ---------- Limit dialog ----------

    fun updateLimitForm(transform: (LimitForm) -> LimitForm) {
        val current = _limitDialog.value
        _limitDialog.value = when (current) {
            is LimitDialogState.Create -> current.copy(form = transform(current.form))
            is LimitDialogState.Edit -> current.copy(form = transform(current.form))
            LimitDialogState.Closed -> return
        }
    }

    fun setLimitError(msg: String?) {
        val current = _limitDialog.value
        _limitDialog.value = when (current) {
            is LimitDialogState.Create -> current.copy(error = msg)
            is LimitDialogState.Edit -> current.copy(error = msg)
            LimitDialogState.Closed -> return
        }
    }

    fun submitLimit() {
        val current = _limitDialog.value
        val form = when (current) {
            is LimitDialogState.Create -> current.form
            is LimitDialogState.Edit -> current.form
            LimitDialogState.Closed -> return
        }
        val limitAmount = parseAmount(form.limitInput)
        // Zero and negative limits are rejected before any request is sent.
        if (limitAmount <= 0) { setLimitError("Введите лимит"); return }
        if (form.category.isBlank()) { setLimitError("Укажите категорию"); return }

        viewModelScope.launch {
            // Branches on the dialog state captured at submit time.
            when (current) {
                is LimitDialogState.Create -> {
                    repo.createLimit(BudgetLimitCreateRequest(
                        category = form.category,
                        subcategory = form.subcategory.takeIf { it.isNotBlank() },
                        limit = limitAmount,
                        period = form.period,
                        alertThreshold = form.alertThreshold,
                    )).fold(
                        onSuccess = {
                            _limitDialog.value = LimitDialogState.Closed
                            updateMonthData { it.copy(isRefreshing = false, toast = "Лимит добавлен ✓") }
                            loadMonth()
                        },
                        onFailure = { setLimitError(it.message) },
                    )
                }
                is LimitDialogState.Edit -> {
                    repo.updateLimit(current.editId, BudgetLimitUpdateRequest(
                        category = form.category,
                        subcategory = form.subcategory.takeIf { it.isNotBlank() },
                        limit = limitAmount,
                        period = form.period,
                        alertThreshold = form.alertThreshold,
                    )).fold(
                        onSuccess = {
                            _limitDialog.value = LimitDialogState.Closed
                            updateMonthData { it.copy(isRefreshing = false, toast = "Лимит обновлен ✓") }
                            loadMonth()
                        },
                        onFailure = { setLimitError(it.message) },
                    )
                }
                else -> {}
            }
        }
    }

    // ---------- Add dialog ----------

    fun setAddDialogError(msg: String?) {
        val current = _addDialog.value
        // Only an open dialog can hold an error.
        _addDialog.value = when (current) {
            is AddDialogState.Open -> current.copy(error = msg)
            AddDialogState.Closed -> return
        }
    }

    companion object {
        /**
         * Month names ordered January to December, so index with YearMonth.monthValue - 1.
         */
        val MONTH_NAMES_RU = arrayOf(
            "январе", "феврале", "марте", "апреле", "мае", "июне",
            "июле", "августе", "сентябре", "октябре", "ноябре", "декабре"
        )
    }
}
