/*
 * Holds the investments screen's state in three flows: the loaded list with its filter, admin
 * flag, refreshing flag and toast; the investment editor; and the operation dialog. refresh loads
 * investments from the repository and keeps old data visible while reloading. The admin-only
 * actions launch jobs in viewModelScope that write back into these flows. Input is checked here
 * before any save, with decimal text read by parseDecimal, and problems are stored as error text
 * in the editor or dialog state rather than thrown.
 */
package investments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.ErrorResult
import app.format.LoadingState
import app.format.SuccessResult
import app.format.UiState
import app.logging.AppLogger
import androidx.compose.runtime.mutableStateOf
import app.model2.InvestmentEventType
import app.model2.InvestmentType
import java.time.LocalDate
import ru.drabetra.klubochek.data.models.Investment
import ru.drabetra.klubochek.data.models.InvestmentEvent
import app.remote.InvestmentRepository
import app.session.Authenticated
import app.session.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Загружает инструменты и хранит состояние редактора и диалога инструментов. */
@HiltViewModel
class InvestmentsViewModel @Inject constructor(val repo: InvestmentRepository, private val session: SessionManager,
    internal val logger: AppLogger,
) : ViewModel() {
    /**
     * Types treated as tradable positions; saveEvent requires a quantity for a top-up or
     * withdrawal on these.
     */
    val assetTypes = setOf(
        InvestmentType.BOND,
        InvestmentType.STOCK,
        InvestmentType.FUND,
        InvestmentType.METAL,
        InvestmentType.CURRENCY,
        InvestmentType.CRYPTO,
    )

    val actionState = MutableStateFlow<UiState<InvestmentsData>>(LoadingState)
    val actionStateFlow: StateFlow<UiState<InvestmentsData>> = actionState.asStateFlow()
    val editorState = MutableStateFlow<EditorState>(IdleEditorState)
    val editorStateFlow: StateFlow<EditorState> = editorState.asStateFlow()
    /**
     * Typed as Any: it holds either AssetListState or a Shown dialog, and callers check it with
     * as? Shown.
     */
    internal val investmentDialogState = MutableStateFlow<Any>(AssetListState)
    val investmentDialogStateFlow: StateFlow<Any> = investmentDialogState.asStateFlow()

    init {
        refresh()
    }

    /**
     * Returns the loaded InvestmentsData when actionState is a SuccessResult, or null while
     * loading or after an error; the actions that copy it do nothing on null.
     */
    fun currentError(): InvestmentsData? = (actionState.value as? SuccessResult<InvestmentsData>)?.data

    /**
     * True only with an authenticated session, a member of the active family whose user id
     * matches, and a role that passes canAccess; a missing family or member gives false.
     */
    fun isCurrentMemberAdmin(): Boolean {
        val me = (session.authState.value as? Authenticated)?.me ?: return false
        return me.activeFamily?.members.orEmpty()
            .firstOrNull { member -> member.user?.id == me.user?.id }
            ?.role
            ?.canAccess() == true
    }

    fun refresh() {
        (session.authState.value as? Authenticated)?.me
            ?: return run { actionState.value = ErrorResult("Сессия неактивна — войдите снова") }
        // The admin flag is read once, before the load, and stored with the new data.
        val isAdmin = isCurrentMemberAdmin()
        val previous = currentError()
        // With data already shown it stays on screen with refreshing set; on a first load the
        // screen switches to LoadingState.
        if (previous != null) {
            actionState.value = SuccessResult(previous.copy(refreshing = true))
        } else {
            actionState.value = LoadingState
        }
        viewModelScope.launch {
            try {
                val loadedInvestments = repo.fetchInvestments()
                // The filter is the one shown when the load lands: a tab chosen during the load stays.
                actionState.value = SuccessResult(InvestmentsData(loadedInvestments, currentData()?.filter ?: InvestmentFilter.ACTIVE, isAdmin, refreshing = false, toast = previous?.toast))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // A failed reload keeps the old data with a toast; with nothing shown yet, the
                // screen shows ErrorResult.
                if (previous != null) actionState.value = SuccessResult(previous.copy(refreshing = false, toast = "Не удалось обновить"))
                else actionState.value = ErrorResult(e.message ?: "Не удалось")
            }
        }
    }

    // ── Редактор ─────────────────────────────────────
    fun updateEditorValue(value: String) {
        // Only the error field is updated; in the idle state the value is ignored.
        editorState.value = when (val state = editorState.value) {
            is CreateState -> state.copy(error = value)
            is EditState -> state.copy(error = value)
            IdleEditorState -> IdleEditorState
        }
    }

    // ── Диалог инструментов ──────────────────────────
    fun updateDialogName(value: String) {
        // Ignored unless the event dialog is shown.
        val state = investmentDialogState.value as? Shown ?: return
        investmentDialogState.value = state.copy(error = value)
    }

    // ── Members the screen and its menus call ────────
    val uiState: StateFlow<UiState<InvestmentsData>> get() = actionStateFlow
    val stateFlow: MutableStateFlow<UiState<InvestmentsData>> get() = actionState
    val dialogState: StateFlow<InvestmentEditState> get() = editorStateFlow

    fun currentData(): InvestmentsData? = currentError()

    /**
     * Like setFilter below, this changes nothing until data has loaded.
     */
    fun clearToast() {
        currentData()?.let { actionState.value = SuccessResult(it.copy(toast = null)) }
    }

    fun setFilter(filter: InvestmentFilter) {
        currentData()?.let { actionState.value = SuccessResult(it.copy(filter = filter)) }
    }

    fun openAddInvestment() {
        // Only admins can open it; the new form starts with type DEPOSIT and no error.
        if (isCurrentMemberAdmin()) editorState.value = CreateState("DEPOSIT", InvestmentForm(type = "DEPOSIT"), null)
    }

    /** Opens the editor prefilled from the investment (the card menu's edit action). */
    fun openEditInvestment(inv: Investment) {
        InvestmentActionCallback(this, inv, mutableStateOf<Investment?>(null), 0).invoke()
    }

    fun closeInvestmentDialog() {
        editorState.value = IdleEditorState
    }

    /**
     * The message is stored only while creating or editing; in the idle state it is dropped.
     */
    fun setError(message: String) = updateEditorValue(message)

    /** Checks the numbers, then saves: a type is sent only for a new investment. */
    fun saveInvestment(form: InvestmentForm) {
        val state = editorState.value
        val id = (state as? EditState)?.investment?.id
        // id is set only when editing, and then type stays null. For a new investment the type is
        // the form's, else the create state's, else DEPOSIT; for example, a blank form type with
        // no CreateState gives DEPOSIT.
        val type = if (id == null) form.type.takeIf { !it.isBlank() } ?: (state as? CreateState)?.type ?: "DEPOSIT" else null
        // The first field that is non-blank but not a number names the error, and blank fields
        // pass. For example, invested "1 000" fails parseDecimal and gives "Некорректное число:
        // Вложено".
        val bad = listOf("Вложено" to form.invested, "Текущая стоимость" to form.value, "Количество" to form.quantity, "Цена за единицу" to form.unitPrice, "Ставка" to form.interestRate)
            .firstOrNull { (_, raw) -> !raw.isBlank() && parseDecimal(raw) == null }?.first
        if (bad != null) setError("Некорректное число: $bad") else viewModelScope.launch { saveInvestmentAction(id, type, form) }
    }

    fun archiveInvestment(inv: Investment) {
        // Non-admins are ignored without any message; the same holds for deleting below.
        if (isCurrentMemberAdmin()) viewModelScope.launch { ArchiveInvestmentJob(this@InvestmentsViewModel, inv)() }
    }

    fun deleteInvestment(inv: Investment) {
        if (isCurrentMemberAdmin()) viewModelScope.launch { deleteInvestmentAction(inv) }
    }

    fun openAddEvent(inv: Investment) {
        // The dialog opens on TOPUP with today's date as ISO text from LocalDate.toString.
        if (isCurrentMemberAdmin()) investmentDialogState.value = Shown(inv, EventForm("TOPUP", "", "", LocalDate.now().toString(), ""), null)
    }

    fun closeEventDialog() {
        investmentDialogState.value = AssetListState
    }

    fun setEventError(message: String) = updateDialogName(message)

    /** Checks amount, quantity and type, then adds the operation. */
    internal fun saveEvent(form: EventForm) {
        // Does nothing unless the dialog is shown; each check below returns early, storing its
        // message as the dialog's error.
        val dialog = investmentDialogState.value as? Shown ?: return
        val amount = parseDecimal(form.amount)
        // The amount must parse and be positive, so blank, "0" and "-5" are all rejected.
        if (amount == null || amount <= 0.0) return setEventError("Введите сумму операции больше нуля")
        val quantity = parseDecimal(form.quantityDelta)
        // A blank quantity passes here as null; text that does not parse is rejected.
        if (!form.quantityDelta.isBlank() && quantity == null) return setEventError("Некорректное количество — используйте цифры и один разделитель")
        // form.type must match an InvestmentEventType constant name exactly; valueOf throws
        // otherwise, and runCatching turns that into null.
        val type = runCatching { InvestmentEventType.valueOf(form.type) }.getOrNull() ?: return setEventError("Выберите тип операции")
        // A top-up or withdrawal of a tradable instrument changes the position, so it needs a quantity.
        val positionKind = dialog.investment.parseType() in assetTypes && (type == InvestmentEventType.TOPUP || type == InvestmentEventType.WITHDRAW)
        if (positionKind && quantity == null) return setEventError("Укажите количество: покупка/продажа «штучного» инструмента меняет позицию")
        if (positionKind && quantity != null && quantity <= 0.0) return setEventError("Количество должно быть больше нуля")
        // The quantity is sent only for position-changing operations; otherwise null is passed
        // even if one was typed.
        viewModelScope.launch { addInvestmentEventAction(type, dialog.investment, form, amount, if (positionKind) quantity else null) }
    }

    fun deleteEvent(inv: Investment, event: InvestmentEvent) {
        if (isCurrentMemberAdmin()) viewModelScope.launch { deleteEventJob(inv, event) }
    }

    /** Applies a quick draft from the card: a new current value and/or invested amount. */
    internal fun applyDraft(draft: InvestmentDraft) {
        if (!isCurrentMemberAdmin()) return
        viewModelScope.launch { applyDraftAction(draft) }
    }

    companion object {
        /**
         * Trims, turns commas into dots and parses: " 12,5 " gives 12.5. Every comma is replaced,
         * so "1,2,3" becomes "1.2.3" and yields null.
         */
        fun parseDecimal(raw: String): Double? = raw.trim().replace(',', '.').toDoubleOrNull()
    }
}
