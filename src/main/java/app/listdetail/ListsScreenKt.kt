/*
 * Renders the shopping-list screen: a scaffold with search and top-bar actions, a body that shows
 * either active or archived lists, and dialogs layered over it. ListsScreen collects two flows
 * from ListsViewModel, uiState for the lists and a pending message and menuState for the
 * create/edit dialog, and keeps local state for the chosen list and the list awaiting delete
 * confirmation. Once selectedList holds a list the context menu appears, and its delete entry
 * moves that list into pendingDelete, which opens the confirmation dialog. ListsBody picks the
 * visible lists from the scope filter, which FilterChipsRow offers one chip per ListFilter value.
 */
@file:JvmName("ListsScreenKt")

package app.listdetail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import ru.drabetra.klubochek.data.models.MeResponse
import ru.drabetra.klubochek.data.models.ShoppingList

import app.ui.scaffold.klubochekScaffold
import app.ui.scaffold.KlubochekCard
import app.components.EmptyContent as EmptyStateMessage
import app.format.SuccessResult
import app.model2.Scope

@Composable
fun ListsScreen(
    me: MeResponse,
    nav: ListState,
    viewModel: ListsViewModel = viewModel()
) {
    // collectAsState recomposes the screen on every emission, so the dialogs and message below
    // always reflect the latest state.
    val uiState by viewModel.uiState.collectAsState()
    val menuState by viewModel.menuState.collectAsState()

    val snackbarHostState = remember { SnackbarHostState() }

    // These two use plain remember, so an open context menu or delete confirmation is lost on
    // configuration change, while searchVisible uses rememberSaveable and survives it.
    val selectedList = remember { mutableStateOf<ShoppingList?>(null) }
    val pendingDelete = remember { mutableStateOf<ShoppingList?>(null) }
    val searchVisible = rememberSaveable { mutableStateOf(false) }
    // Starts true and is handed to the lifecycle observer, which can read and change it across
    // resumes.
    val refreshOnResume = remember { mutableStateOf(true) }
    val lifecycleOwner = androidx.lifecycle.compose.LocalLifecycleOwner.current

    // Keyed on lifecycleOwner, so the observer is disposed and re-registered whenever a different
    // owner is provided.
    DisposableEffect(lifecycleOwner) {
        lifecycleObserverEffect(lifecycleOwner, viewModel, refreshOnResume)
    }

    // Show a pending status message as a snackbar
    val message = (uiState as? SuccessResult<ListsData>)?.data?.toast
    // The safe cast yields null for any state other than SuccessResult, so messages are only shown
    // while lists have loaded.
    if (message != null) {
        // Keyed on the message text; showSnackbar suspends until the snackbar is gone, and only
        // then is the message cleared, so a new message waits for the current one.
        LaunchedEffect(message) {
            snackbarHostState.showSnackbar(message)
            viewModel.clearMessage()
        }
    }

    // The actions slot places the search field before the other top-bar actions; the scaffold's
    // content padding is passed on as it.
    klubochekScaffold(title = "Списки", navController = nav, actions = { SearchFieldContent(viewModel, searchVisible, uiState); ListsTopBarActions(viewModel) }, content = { ListsScreenContent(snackbarHostState, viewModel, nav, uiState, selectedList, it) })

    // Context menu dialog
    selectedList.value?.let { list ->
        ListContextMenu(
            list = list,
            onOpen = menuAction(17, nav, list, selectedList),
            onEdit = listAction(2, viewModel, list, selectedList),
            onDuplicate = listAction(3, viewModel, list, selectedList),
            onArchive = listAction(4, viewModel, list, selectedList),
            onRestore = listAction(1, viewModel, list, selectedList),
            onDelete = menuAction(16, list, pendingDelete, selectedList),
            onDismiss = clearAction(selectedList)
        )
    }

    // Delete confirmation dialog
    pendingDelete.value?.let { list ->
        AlertDialog(
            onDismissRequest = clearAction(pendingDelete),
            title = {
                DeleteListTextLambda()
            },
            text = {
                DeleteListMessage(list)
            },
            confirmButton = {
                DeleteConfirmContent(viewModel, list, pendingDelete)
            },
            dismissButton = {
                DeleteDismissContent(pendingDelete)
            }
        )
    }

    // Closed shows nothing; Create opens an empty form with isEditing false; Edit opens the form
    // for state.list and seeds initialCover from that list's userId.
    when (val state = menuState) {
        MenuState.Closed -> {
            // no dialog
        }
        is Create -> {
            ListEditDialog(
                form = state.form,
                isEditing = false,
                userState = me,
                onDismiss = viewModel::closeDialog,
                onConfirm = dateChangeHandler(viewModel, 3)
            )
        }
        is Edit -> {
            ListEditDialog(
                form = state.form,
                isEditing = true,
                userState = me,
                onDismiss = viewModel::closeDialog,
                onConfirm = editSubmitHandler(viewModel, state),
                initialCover = state.list.userId
            )
        }
    }
}

@Composable
fun ListsBody(
    listsData: ListsData,
    onOpen: (ShoppingList) -> Unit,
    onListSelect: (ShoppingList) -> Unit
) {
    // Only ARCHIVED switches to listsData.archived; ALL, FAMILY and PERSONAL all show
    // listsData.lists as given here.
    val showArchived = listsData.scopeFilter == ListFilter.ARCHIVED
    val displayList = if (showArchived) listsData.archived else listsData.lists

    // With nothing to show, an empty-state message matched to the archive or active view replaces
    // the list, and the function returns before building the LazyColumn.
    if (displayList.isEmpty()) {
        EmptyStateMessage(message = if (showArchived) "Архив пуст" else "Списков пока нет", subtitle = if (showArchived) "Архивируйте долгим нажатием на список" else "Нажмите «+», чтобы создать список")
        return
    }

    LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // LazyListContent returns a lambda over the lazy list scope, which is invoked here with
        // this as its receiver to emit the items.
        LazyListContent(displayList, showArchived, onOpen, onListSelect)(this)
    }
}

@Composable
fun FilterChipsRow(selected: ListFilter, onSelect: (ListFilter) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One chip per enum constant in declaration order; the when below must stay exhaustive, so
        // a new ListFilter value needs a label here.
        for (filter in ListFilter.values()) {
            val label = when (filter) {
                ListFilter.ALL -> "Все"
                ListFilter.FAMILY -> "Семья"
                ListFilter.PERSONAL -> "Личное"
                ListFilter.ARCHIVED -> "Архив"
            }

            // Exactly one chip appears selected, the one equal to the current filter; clicking
            // reports the filter but leaves selection to the caller.
            FilterChip(selected = selected == filter, onClick = { onSelect(filter) }, label = {
                FilterChipLabel(label).invoke(currentComposer, 0)
            })
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ListCard(
    list: ShoppingList,
    showArchived: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    // combinedClickable is experimental in Foundation, hence the opt-in; a tap calls onClick and a
    // long press calls onLongClick.
    KlubochekCard(modifier = Modifier.fillMaxWidth().combinedClickable(onLongClick = onLongClick, onClick = onClick), content = { ListCardContent(showArchived, list) })
}

@Composable
fun ScopeBadge(scope: Scope) {
    // Exhaustive over Scope: family lists use the primary color and personal lists the secondary
    // color.
    val (label, color) = when (scope) {
        Scope.FAMILY -> "Семья" to MaterialTheme.colorScheme.primary
        Scope.PERSONAL -> "Личное" to MaterialTheme.colorScheme.secondary
    }

    Box(
        modifier = Modifier.clip(RoundedCornerShape(50)).background(color.copy(alpha = 0.15f)).padding(horizontal = 8.dp, vertical = 2.dp)
    ) {
        Text(label, color = color, style = MaterialTheme.typography.labelSmall, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
fun ListContextMenu(
    list: ShoppingList,
    onOpen: () -> Unit,
    onEdit: () -> Unit,
    onDuplicate: () -> Unit,
    onArchive: () -> Unit,
    onRestore: () -> Unit,
    onDelete: () -> Unit,
    onDismiss: () -> Unit
) {
    // The only dialog button dismisses; the list's actions live in the text slot, and each one is
    // handed its callback from the caller.
    AlertDialog(onDismissRequest = onDismiss, title = {
        ListContextMenuTitle(list).invoke(currentComposer, 0)
    }, text = {
        ListContextMenuContent(onOpen = onOpen, onEdit = onEdit, onDuplicate = onDuplicate, list = list, onRestore = onRestore, onArchive = onArchive, onDelete = onDelete)
    }, confirmButton = {
        TextButtonContent(onDismiss)
    })
}

@Composable
fun ContextMenuOption(icon: ImageVector, label: String, onClick: () -> Unit, tint: Color = MaterialTheme.colorScheme.onSurface) {
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        ContextMenuOptionItem(icon, tint, label)
    }
}
