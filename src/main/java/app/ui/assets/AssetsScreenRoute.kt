/*
 * Stateful entry point of the assets screen. It collects the view model's list, object-form and
 * expense-form flows and keeps the open menus and pending deletes in remembered state. It routes
 * each dialog's outcome back to the view model. The list content and the menus only write these
 * remembered values; the dialogs composed after the scaffold read them. Choosing delete in a menu
 * clears that menu's state and sets the pending delete, so the confirmation replaces the menu.
 */
@file:JvmMultifileClass
@file:JvmName("AssetsScreenKt")

package app.ui.assets

// The assets screen: scaffold, add button, the list content (AssetsScreenContent), the object and
// expense menus with their delete confirmations, and the object and expense dialogs.

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.format.SuccessResult
import app.ui.scaffold.KlubochekCard
import app.ui.scaffold.klubochekScaffold
import ru.drabetra.klubochek.data.models.Asset
import ru.drabetra.klubochek.data.models.AssetExpense
import ru.drabetra.klubochek.data.models.MeResponse

@Composable
fun AssetsScreen(me: MeResponse, nav: NavHostController?, model: AssetEditViewModel? = null) {
    // A null model (the routes pass null for the default) takes the Hilt one.
    val viewModel = model ?: hiltViewModel()
    // uiState is kept as a State object rather than a delegated value, because AssetsScreenContent
    // takes the State itself.
    val uiState = viewModel.balanceFlow.collectAsState()
    val editState by viewModel.editFlow.collectAsState()
    val expenseState by viewModel.expenseFlow.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // The object whose menu is open, and the (object, expense) pair whose menu is open.
    val pendingEdit = remember { mutableStateOf<Asset?>(null) }
    // The list's dialogState slot holds an (object, expense) pair, so the state is read untyped.
    val pendingExpense = remember { mutableStateOf<Any?>(null) }
    var deleteAsset by remember { mutableStateOf<Asset?>(null) }
    var deleteExpense by remember { mutableStateOf<Pair<Asset, AssetExpense>?>(null) }

    // Anything but a success result leaves data null. The tab then falls back to housing, and edit
    // rights come from canEditAsset.
    val data = (uiState.value as? SuccessResult)?.data
    val tab = data?.tab ?: AssetType.HOUSING
    val canEdit = data?.isAdult ?: viewModel.canEditAsset()
    // Keyed on the toast text: a new text starts the snackbar coroutine, and recomposing with the
    // same text does not restart it.
    data?.toast?.let { toast ->
        LaunchedEffect(toast) { ShowSnackbarCoroutine(snackbarHostState, toast, viewModel).invoke(this) }
    }

    klubochekScaffold(
        title = "Имущество",
        navController = nav,
        floatingActionButton = {
            if (canEdit) {
                // The screen's tab enum is mapped to the model's AssetType by hand. Any tab other
                // than housing opens a vehicle form.
                FloatingActionButton(onClick = {
                    viewModel.openCreateAsset(if (tab == AssetType.HOUSING) app.model2.AssetType.HOUSING else app.model2.AssetType.VEHICLE)
                }) { Icon(Icons.Default.Add, contentDescription = "Добавить объект") }
            }
        },
    ) { padding ->
        AssetsScreenContent(snackbarHostState, tab, viewModel, uiState, pendingEdit, @Suppress("UNCHECKED_CAST") (pendingExpense as MutableState<AssetFormState?>)).Content(Modifier.padding(padding))
    }

    // Without edit rights no menu is drawn, but pendingEdit keeps its object.
    pendingEdit.value?.let { asset ->
        if (canEdit) {
            AlertDialog(
                onDismissRequest = { pendingEdit.value = null },
                confirmButton = { TextButton(onClick = { pendingEdit.value = null }) { Text("Закрыть") } },
                title = { Text(asset.title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                text = {
                    AssetContextMenu(
                        onEdit = { AssetSaveAction(viewModel, asset, pendingEdit, 0).invoke() },
                        onDelete = { deleteAsset = asset; pendingEdit.value = null },
                    ).Content()
                },
            )
        }
    }
    // On confirm, AssetSaveAction runs with mode 1 and then deleteAsset is cleared. The dialog
    // closes whatever the action does.
    deleteAsset?.let { asset ->
        confirmDeleteDialog(
            title = "Удалить «${asset.title}»?",
            message = "Объект и его расходы будут удалены.",
            onConfirm = { AssetSaveAction(viewModel, asset, pendingEdit, 1).invoke(); deleteAsset = null },
            onDismiss = { deleteAsset = null },
        )
    }
    (pendingExpense.value as? Pair<*, *>)?.let { (asset, expense) ->
        if (canEdit && asset is Asset && expense is AssetExpense) {
            // Reached only when the untyped slot holds a Pair of an Asset and an AssetExpense and
            // editing is allowed. Any other value in the slot draws nothing.
            expenseContextMenu(
                expense,
                onMarkPaid = { AssetEditAction(viewModel, asset, expense, pendingExpense, 0).invoke() },
                onEdit = { AssetEditAction(viewModel, asset, expense, pendingExpense, 1).invoke() },
                onDelete = { deleteExpense = asset to expense; pendingExpense.value = null },
                onDismiss = { pendingExpense.value = null },
            )
        }
    }
    // An expense delete calls viewModel.deleteExpense directly with both the object and the
    // expense, then clears the pending pair.
    deleteExpense?.let { (asset, expense) ->
        confirmDeleteDialog(
            title = "Удалить «${expense.title}»?",
            message = "Расход будет удалён.",
            onConfirm = { viewModel.deleteExpense(asset, expense); deleteExpense = null },
            onDismiss = { deleteExpense = null },
        )
    }
    // The object dialog is always composed and receives editState as it is. The expense dialog
    // below is composed only when its state names an object.
    AssetEditDialog(editState, viewModel::saveAsset, viewModel::closeAssetDialog)
    // Used as an expression with no else, this when must cover every AssetDialogState subclass, so
    // adding a state means adding a branch here.
    val expenseAsset = when (val state = expenseState) {
        is Create -> state.asset
        is Edit -> state.asset
        AssetHidden -> null
    }
    if (expenseAsset != null) {
        // The form learns whether the object is a vehicle from the same "VEHICLE" string that
        // assetCard checks.
        AssetExpenseEditDialog(expenseState, expenseAsset.type == "VEHICLE", viewModel::saveExpense, viewModel::closeExpenseDialog)
    }
}

/**
 * Lower-case alias whose model argument is required; it forwards unchanged.
 */
@Composable
fun assetsScreen(me: MeResponse, nav: NavHostController?, model: AssetEditViewModel?) = AssetsScreen(me, nav, model)

