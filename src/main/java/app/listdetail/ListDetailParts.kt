package app.listdetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.MeResponse
import ru.drabetra.klubochek.data.models.ShoppingList

/*
 * The list screen's parts that the first commit calls but lacks, written from their callers
 * (ListDetailScreenUi, ListDetailContent2/3, ListMenuContent).
 */

/**
 * The «lists/{listId}» screen at top level, where the navigation graph calls it (the first commit
 * declares it inside ListDetailScreenUi), with a view model that may be null (the default one).
 */
@Composable
fun ListDetailScreen(me: MeResponse, nav: NavHostController, listId: String, viewModel: ListsViewModel? = null) =
    ListDetailScreenUi.ListDetailScreen(me, nav, listId, viewModel ?: hiltViewModel())

val ListDetailSwipeBackground: @Composable RowScope.() -> Unit = { SwipeDeleteBackground() }

/** Writes a text field's input into its state: kind 0 keeps at most three digits (a quantity), others keep the text. */
class InputChangeHandler(private val state: MutableState<String>, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = if (kind == 0) value.filter { it.isDigit() }.take(3) else value
    }
}

/** Reloads the lists (the error view's retry). */
class ViewModelCallback(private val viewModel: ListDetailViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.refresh()
}

/** Adds the typed item with its quantity (blank text adds nothing) and empties both fields. */
fun addListItemFromFields(viewModel: ListDetailViewModel, list: ShoppingList, text: MutableState<String>, quantity: MutableState<String>) {
    val itemText = text.value.trim()
    if (itemText.isEmpty()) return
    val qty = quantity.value.toIntOrNull()
    viewModel.viewModelScope.launch { AddListItemCoroutine(viewModel, list.id, itemText, qty)() }
    text.value = ""
    quantity.value = ""
}

/** Deletes the checked items of a list; with none checked it says so. */
fun clearCheckedItems(viewModel: ListDetailViewModel, list: ShoppingList) {
    val checked = list.items.filter { it.done }
    if (checked.isEmpty()) {
        viewModel.showError("Нет отмеченных пунктов")
        return
    }
    viewModel.viewModelScope.launch { ClearCheckedItemsCoroutine(viewModel, list.id, checked)() }
}

/** «Очистить отмеченные (N)». */
@Composable
fun RowScope.ListActionButtonContent(list: ShoppingList) = ClearCheckedButtonContent(list)(this)

/** «🛒 Название», or «Список» while the list is unknown. */
@Composable
fun ListDetailTitle(list: ShoppingList?) {
    ListDetailTitleComposable(list).invoke(currentComposer, 0)
}

/** Back to the previous screen. */
@Composable
fun ListDetailNavigationIcon(navigator: NavHostController) {
    NavIconButtonComposable(navigator, 0).invoke(currentComposer, 0)
}

/** What the list menu acts with: the view model and the screen's coroutine scope (for exports). */
class MenuActions(val viewModel: ListDetailViewModel, val scope: CoroutineScope)

/** The menu's open flag. */
typealias DialogState = Boolean

/** «Очистить отмеченные» in the list menu. */
@Composable
fun DeleteCheckedLabel() {
    ClearCheckedLabel.instance.invoke(currentComposer, 0)
}

/** The list menu's «Очистить отмеченные»: closes the menu and deletes the checked items. */
class ListsDeleteAction(
    private val viewModel: ListDetailViewModel,
    private val list: ShoppingList,
    private val menuState: MutableState<DialogState?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        menuState.value = false
        clearCheckedItems(viewModel, list)
    }
}
