package app.ui.assets

// States of the assets screen's dialogs and the other names the code gives them and the list data.

/** The object form: hidden ([AuthStep]), new ([CreateAction]) or editing ([EditAction]). */
sealed class AssetAction

object AuthStep : AssetAction()

typealias CreatingAsset = CreateAction
typealias EditingAsset = EditAction
typealias AssetNew = CreateAction
typealias AssetFormHidden = AuthStep
typealias AssetFormState = AssetAction

/** The expense dialog: hidden ([DialogMode]), new ([Create]) or editing ([Edit]). */
sealed class AssetDialogState

object AssetHidden : AssetDialogState()

typealias DialogMode = AssetHidden

typealias AssetCreate = Create
typealias AssetEdit = Edit
typealias AssetDialogHidden = DialogMode
typealias AssetListState = AssetsData

/** The same copy under the names the jobs use; a null tab keeps the current one. */
fun AssetsData.copy(tab: AssetType?, refreshing: Boolean = this.refreshing, toast: String? = this.toast): AssetsData =
    copy(tab = tab ?: this.tab, refreshing = refreshing, toast = toast)

fun AssetsData.copy(isRefreshing: Boolean, toast: String? = this.toast): AssetsData = copy(refreshing = isRefreshing, toast = toast)

fun AssetsData.assetsForTab(): List<ru.drabetra.klubochek.data.models.Asset> = assetsForTab

internal val ExpenseForm.amountRub: String get() = amount

internal fun ExpenseForm.copy(amountRub: String): ExpenseForm = copy(amount = amountRub)
