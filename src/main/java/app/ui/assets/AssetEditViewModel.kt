/*
 * Keeps the asset screen's state in three flows, each paired with a read-only view: the loaded
 * asset list, the open asset form and the open expense dialog. Construction starts loadData, which
 * reads the session, shows either loading or a refreshing copy of the old data, then fetches and
 * sorts the assets. Editing paths first ask canEditAsset, and several hand the work to action
 * objects that receive this view model and so reach its flows, repository and logger. Many members
 * are aliases that forward to the same few methods.
 */
package app.ui.assets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.ErrorResult
import app.format.LoadingState
import app.format.SuccessResult
import app.format.UiState
import app.logging.AppLogger
import app.remote.AssetRepository
import app.session.Authenticated
import app.session.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.Asset
import ru.drabetra.klubochek.data.models.AssetExpense

@HiltViewModel
class AssetEditViewModel @Inject constructor(
    internal val repository: AssetRepository,
    private val session: SessionManager,
    internal val logger: AppLogger,
) : ViewModel() {

    /**
     * The state is Loading until the first fetch ends, then SuccessResult or ErrorResult;
     * loadedUser reads the data only while it is a success.
     */
    internal val balanceState = MutableStateFlow<UiState<AssetsData>>(LoadingState)
    val balanceFlow: StateFlow<UiState<AssetsData>> = balanceState.asStateFlow()

    val editState = MutableStateFlow<AssetAction>(AuthStep)
    val editFlow: StateFlow<AssetAction> = editState.asStateFlow()

    internal val expenseState = MutableStateFlow<AssetDialogState>(DialogMode)
    val expenseFlow: StateFlow<AssetDialogState> = expenseState.asStateFlow()

    init { loadData() }

    private val loadedUser: AssetsData?
        get() = (balanceState.value as? SuccessResult)?.data

    // Puts an error message into the open asset form, if any.
    private fun setEditError(message: String?) {
        editState.value = when (val state = editState.value) {
            is CreatingAsset -> state.copy(error = message)
            is EditingAsset -> state.copy(error = message)
            // With no asset form open, the message is dropped.
            AuthStep -> state
        }
    }

    /**
     * Returns true only with an authenticated session whose active family lists the current user
     * as a member whose role passes canAccess; a missing family, member or role gives false.
     */
    fun canEditAsset(): Boolean {
        val me = (session.authState.value as? Authenticated)?.me ?: return false
        val member = me.activeFamily?.members.orEmpty().find { it.user?.id == me.user?.id }
        return member?.role?.canAccess() ?: false
    }

    fun loadData() {
        val me = (session.authState.value as? Authenticated)?.me ?: run {
            balanceState.value = ErrorResult("Сессия неактивна — войдите снова")
            return
        }
        // canEdit is computed once, at call time, and stored as isAdult in the result.
        val canEdit = me.activeFamily?.members.orEmpty().find { it.user?.id == me.user?.id }?.role?.canAccess() ?: false
        // previous carries the chosen tab into the new result and decides the placeholder: with
        // data already shown, a copy marked refreshing keeps the list on screen; otherwise
        // LoadingState is shown.
        val previous = loadedUser
        if (previous != null) {
            val loadedUser = this.loadedUser
            if (loadedUser != null) balanceState.value = loadedUser.copy(refreshing = true).let(::SuccessResult)
        } else {
            balanceState.value = LoadingState
        }
        viewModelScope.launch {
            try {
                val assetsResponse = repository.fetchAssets()

                // Assets are sorted by lowercased title, so "bath" and "Attic" come out as Attic,
                // bath; the tab falls back to HOUSING on the first load.
                balanceState.value = SuccessResult(AssetsData(
                    assets = assetsResponse.sortedWith(compareBy { it.title.lowercase() }),
                    tab = previous?.tab ?: AssetType.HOUSING, isAdult = canEdit, refreshing = false,
                    toast = null,
                ))
            } catch (e: Exception) {
                balanceState.value = handleError(e, logger)
            }
        }
    }

    // Puts an error message into the open expense dialog, if any.
    fun setExpenseError(message: String?) {
        expenseState.value = when (val state = expenseState.value) {
            is AssetCreate -> state.copy(error = message)
            is AssetEdit -> state.copy(error = message)
            // With no expense dialog showing, the message is dropped.
            AssetHidden -> state
        }
    }

    /**
     * Switches the visible tab, and is ignored until data has loaded.
     */
    fun applyEdits(tab: AssetType) {
        val u = loadedUser ?: return
        balanceState.value = u.copy(tab = tab).let(::SuccessResult)
    }

    fun toggleExpensePaid(asset: Asset, expense: AssetExpense) {
        if (!canEditAsset()) return
        // Read before launching, so the action follows the state the user saw. Unpaid expenses are
        // marked paid.
        val willMarkPaid = expense.paidAt == null
        viewModelScope.launch {
            try {
                // Shows "Оплачено" / "Оплата отменена" and reloads on success.
                MarkExpensePaidAction(this@AssetEditViewModel, asset, expense, willMarkPaid).invoke()

            } catch (e: Exception) {
                // Failures are only logged; no error reaches the flows here.
                logger.handleError(e)
            }
        }
    }

    // ── Members the screen, its dialogs and jobs call ──
    fun loadedUser(): AssetsData? = loadedUser

    /**
     * Returns the same value as loadedUser(); JvmName gives it the JVM name loadedData.
     */
    @JvmName("loadedData")
    fun getLoadedUser(): AssetsData? = loadedUser

    fun refresh() = loadData()

    fun parseAmount(value: String): Double? = Companion.parseAmount(value)

    /**
     * Returns the writable expenseState itself, so callers can open or change the dialog directly.
     */
    val assetDialogState: MutableStateFlow<AssetDialogState> get() = expenseState

    fun setError(message: String?) = setExpenseError(message)

    /**
     * Despite its name, this writes the message as the expense dialog's error, exactly like
     * setError.
     */
    fun updateNote(message: String?) = setExpenseError(message)

    /** Logs the failure; the list shows its text. */
    fun handleError(e: Throwable, logger: AppLogger): UiState<AssetsData> {
        logger.handleError(e)
        // Falls back to a fixed text when the exception has no message.
        return ErrorResult(e.message ?: "Не удалось загрузить имущество")
    }

    /** Opens the empty object form of the given kind. */
    fun openCreateAsset(type: app.model2.AssetType) {
        // Users who fail canEditAsset get no form, and the state is left as it was.
        if (canEditAsset()) editState.value = CreateAction(type, AssetForm(), null)
    }

    fun closeAssetDialog() {
        // AuthStep serves as the closed state, and setEditError leaves it unchanged.
        editState.value = AuthStep
    }

    /** Saves the object form: a new object of the form's kind, or the edited one (ActionHandler kind 1). */
    fun saveAsset(form: AssetForm) {
        ActionHandler(1, this, AssetEditViewModel::class.java, "saveAsset", "saveAsset(Lapp/ui/assets/AssetForm;)V", 0, 1).invoke(form)
    }

    fun deleteAsset(asset: Asset) {
        if (canEditAsset()) viewModelScope.launch { DeleteAssetAction(this@AssetEditViewModel, asset)() }
    }

    fun openAddExpense(asset: Asset) = app.http2.ActionCallback(2, this, asset).invoke()

    fun closeExpenseDialog() {
        expenseState.value = DialogMode
    }

    /** Checks amount, category and litres, then saves the expense (ActionHandler kind 0). */
    fun saveExpense(input: ExpenseForm) {
        ActionHandler(1, this, AssetEditViewModel::class.java, "saveExpense", "saveExpense(Lapp/ui/assets/ExpenseForm;)V", 0, 0).invoke(input)
    }

    /** The paid toggle of an expense row. */
    fun saveExpense(asset: Asset, expense: AssetExpense) = toggleExpensePaid(asset, expense)

    fun deleteExpense(asset: Asset, expense: AssetExpense) {
        // Like deleteAsset, the delete runs only for users who pass canEditAsset.
        if (canEditAsset()) viewModelScope.launch { DeleteAssetExpenseAction(this@AssetEditViewModel, asset, expense)() }
    }

    companion object {
        /**
         * Writes the message as the asset form's error, not into a name field.
         */
        fun updateNameField(viewModel: AssetEditViewModel, message: String?) = viewModel.setEditError(message)

        fun parseAmount(value: String): Double? = value.trim().replace(',', '.').toDoubleOrNull()
    }
}
