package app.listdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.components.StateViews
import app.format.ErrorResult
import app.format.LoadingState
import app.format.SuccessResult
import app.format.UiState
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.CreateListRequest
import ru.drabetra.klubochek.data.models.ShoppingList
import ui.goals.GoalActionRouter

/*
 * The lists overview's parts that the first commit calls but lacks, written from their callers
 * (ListsScreen, ListsBody, ListContextMenu). ListsScreenContent and SearchFieldContent are the
 * bodies of ListsScreen's scaffold content and search field; their decompiled forms
 * (ListsScreenContent.kt, SearchFieldContent.kt) call Compose through JVM names and stay out.
 */

/** The scaffold content: filter chips, then loading, error or the lists, and the snackbar host. */
@Composable
fun ListsScreenContent(
    snackbarHostState: SnackbarHostState,
    viewModel: ListsViewModel,
    navigator: ListState,
    uiState: UiState<ListsData>,
    selectedList: MutableState<ShoppingList?>,
    padding: PaddingValues,
) {
    Box(modifier = Modifier.fillMaxSize().padding(padding)) {
        Column(modifier = Modifier.fillMaxSize()) {
            val data = (uiState as? SuccessResult<ListsData>)?.data
            // Chips appear only with loaded data, above the loading, error or list content.
            if (data != null) {
                FilterChipsRow(data.scopeFilter, viewModel::changeFilter)
            }
            when (uiState) {
                LoadingState -> StateViews.loadingView(null)
                is ErrorResult -> StateViews.errorView(uiState.message, viewModel::refresh, null)
                is SuccessResult -> ListsBody(uiState.data, { list -> navigator.navigate("lists/${list.id}") }, { list -> selectedList.value = list })
            }
        }
        SnackbarHost(snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    }
}

/** The search field while search is open (it filters as one types), else the search button. */
@Composable
fun SearchFieldContent(viewModel: ListsViewModel, searchVisible: MutableState<Boolean>, uiState: UiState<ListsData>) {
    if (searchVisible.value) {
        val data = (uiState as? SuccessResult<ListsData>)?.data
        OutlinedTextField(
            value = data?.searchQuery ?: "",
            onValueChange = viewModel::search,
            modifier = Modifier.fillMaxWidth(0.6f).widthIn(180.dp, 260.dp).padding(end = 8.dp),
            placeholder = { Text("Поиск списков", maxLines = 1) },
            leadingIcon = ListsComposableSingletons.SearchIconLambda,
            trailingIcon = {
                IconButton(
                    onClick = { searchVisible.value = false; viewModel.search("") },
                    content = ListsComposableSingletons.CloseSearchIconLambda,
                )
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { viewModel.search(data?.searchQuery ?: "") }),
            singleLine = true,
        )
    } else {
        IconButton(onClick = { searchVisible.value = true }, content = ListsComposableSingletons.SearchLabelIconLambda)
    }
}

/** The top bar's create button. */
@Composable
fun ListsTopBarActions(viewModel: ListsViewModel) {
    IconButton(onClick = viewModel::openCreateDialog, content = ListsComposableSingletons.CreateListIconLambda)
}

/** Reloads the lists when the screen comes back; the first resume follows the initial load and is skipped. */
fun DisposableEffectScope.lifecycleObserverEffect(
    owner: LifecycleOwner,
    viewModel: ListsViewModel,
    firstResume: MutableState<Boolean>,
): DisposableEffectResult {
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            if (firstResume.value) firstResume.value = false else viewModel.refresh()
        }
    }
    owner.lifecycle.addObserver(observer)
    return onDispose { owner.lifecycle.removeObserver(observer) }
}

/** Context menu «Открыть»: opens the list's screen and closes the menu. */
fun menuAction(kind: Int, navigator: ListState, list: ShoppingList, menu: MutableState<ShoppingList?>): () -> Unit = {
    menu.value = null
    navigator.navigate("lists/${list.id}")
}

/** Context menu «Удалить»: asks to confirm deleting the list and closes the menu. */
fun menuAction(kind: Int, list: ShoppingList, pendingDelete: MutableState<ShoppingList?>, menu: MutableState<ShoppingList?>): () -> Unit = {
    pendingDelete.value = list
    menu.value = null
}

/** Context menu actions on a list: 2 edit, 3 duplicate, 4 archive, 1 restore; each closes the menu. */
fun listAction(kind: Int, viewModel: ListsViewModel, list: ShoppingList, menu: MutableState<ShoppingList?>): () -> Unit = {
    menu.value = null
    when (kind) {
        2 -> viewModel.openEditDialog(list)
        3 -> viewModel.viewModelScope.launch { DuplicateListAction(viewModel, list.id) {}() }
        4 -> viewModel.setArchived(list.id, true)
        else -> viewModel.setArchived(list.id, false)
    }
}

/** Clears a state holder (closes the dialog it holds). */
fun <T> clearAction(state: MutableState<T?>): () -> Unit = { state.value = null }

/** The delete confirmation's text. */
@Composable
fun DeleteListMessage(list: ShoppingList) {
    Text("Список «${list.title}» и все его пункты будут удалены.")
}

@Composable
fun DeleteListTextLambda() = ListsComposableSingletons.DeleteListTextLambda()

/** «Удалить»: deletes the list; the dialog closes when the server agreed. */
@Composable
fun DeleteConfirmContent(viewModel: ListsViewModel, list: ShoppingList, pendingDelete: MutableState<ShoppingList?>) {
    TextButton(
        onClick = {
            viewModel.viewModelScope.launch {
                DeleteListAction(viewModel, list.id) { ok -> if (ok) pendingDelete.value = null }()
            }
        },
        content = ListsComposableSingletons.ListsLambdaF,
    )
}

@Composable
fun DeleteDismissContent(pendingDelete: MutableState<ShoppingList?>) {
    TextButton(onClick = { pendingDelete.value = null }, content = ListsComposableSingletons.ListsLambdaG)
}

/** The close button of a list's context menu. */
@Composable
fun TextButtonContent(onClick: () -> Unit) {
    TextButton(onClick = onClick, content = ListsComposableSingletons.ListsLambdaI)
}

/** Saves the create dialog's form as a new list; done(true) closes the dialog. */
fun dateChangeHandler(viewModel: ListsViewModel, kind: Int): (ListForm, (Boolean) -> Unit) -> Unit = { form, done ->
    viewModel.viewModelScope.launch {
        CreateListAndNotifyCoroutine(viewModel, CreateListRequest(form.title, form.emoji, form.scope, form.hiddenFrom), done)()
    }
}

/** Saves the edit dialog's form (GoalActionRouter's list branch); a list's scope stays as created. */
fun editSubmitHandler(viewModel: ListsViewModel, state: Edit): (ListForm, (Boolean) -> Unit) -> Unit = GoalActionRouter(viewModel, state, 1)

