package investments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.ErrorResult
import app.format.LoadingState
import app.format.SuccessResult
import app.format.UiState
import app.logging.AppLogger
import app.model2.InvestmentType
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
    private val logger: AppLogger,
) : ViewModel() {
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
    private val editorState = MutableStateFlow<EditorState>(IdleEditorState)
    val editorStateFlow: StateFlow<EditorState> = editorState.asStateFlow()
    private val investmentDialogState = MutableStateFlow<Any>(AssetListState)
    val investmentDialogStateFlow: StateFlow<Any> = investmentDialogState.asStateFlow()

    init {
        refresh()
    }

    /**
     * Null unless the state is SuccessResult, so Loading and Error states yield no data.
     */
    fun currentError(): InvestmentsData? = (actionState.value as? SuccessResult<InvestmentsData>)?.data

    /**
     * False when not authenticated, with no active family, when no member matches the current
     * user, or when the role is null.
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
        // Read once at call time; the result stored below uses this value even if the role changes
        // during the load.
        val isAdmin = isCurrentMemberAdmin()
        // Captured before the state is overwritten, so a failed reload can fall back to the data
        // shown before it.
        val previous = currentError()
        if (previous != null) {
            actionState.value = SuccessResult(previous.copy(refreshing = true))
        } else {
            actionState.value = LoadingState
        }
        viewModelScope.launch {
            try {
                val loadedInvestments = repo.loadInvestments()
                actionState.value = SuccessResult(InvestmentsData(loadedInvestments, null, isAdmin, refreshing = false, toast = null))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Existing data is kept with a toast rather than replaced by a full-screen error.
                if (previous != null) actionState.value = SuccessResult(previous.copy(refreshing = false, toast = "Не удалось обновить"))
                else actionState.value = ErrorResult(e.message ?: "Не удалось")
            }
        }
    }

    // ── Редактор ─────────────────────────────────────
    fun updateEditorValue(value: String) {
        // Only the date field is updated; in the idle state the value is ignored.
        editorState.value = when (val state = editorState.value) {
            is CreateState -> state.copy(date = value)
            is EditState -> state.copy(date = value)
            IdleEditorState -> IdleEditorState
        }
    }

    // ── Диалог инструментов ──────────────────────────
    fun updateDialogName(value: String) {
        // Ignored unless the dialog is in the Filling state.
        val state = investmentDialogState.value as? InvestmentDialogState.Filling ?: return
        investmentDialogState.value = state.copy(name = value)
    }

    companion object {
        /**
         * Accepts a comma or a dot: "  12,5 " gives 12.5. Empty or unparsable input gives null,
         * e.g. "1,000.5" becomes "1.000.5" and yields null.
         */
        fun parseDecimal(raw: String): Double? = raw.trim().replace(',', '.').toDoubleOrNull()
    }
}
