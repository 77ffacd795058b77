package app.listdetail

import androidx.navigation.NavHostController
import app.model2.Role2
import app.remote.ShoppingListRepository
import app.util.suspendRunCatching
import ru.drabetra.klubochek.data.models.CreateListItemRequest
import ru.drabetra.klubochek.data.models.ListItem
import ru.drabetra.klubochek.data.models.ShoppingList
import ru.drabetra.klubochek.data.models.UpdateListRequest

/*
 * Names the lists screens use for what the first commit holds under others, and the few pieces it
 * lacks: the view model (ListDetailViewModel), the navigator (NavHostController), the dialog state,
 * the repository calls the view model makes (on ShoppingListRepository's own calls), and the
 * forwarding helpers the decompiled actions call at top level.
 */

/** The lists view model: one class serves the lists overview and the list screen. */
typealias ListsViewModel = ListDetailViewModel

/** The app's navigator, as the lists screens name it. */
typealias ListState = NavHostController

/** Which list dialog is open: none, create ([Create]) or edit ([Edit]). */
sealed interface MenuState {
    data object Closed : MenuState
}

typealias ListAction = MenuState

/** Deletes a list on the server (DeleteListAction's call). */
typealias DeleteListCall = DeleteListCoroutine

/** A role that may edit every list (adults and owners), not only its own personal ones. */
internal fun Role2.canEditAll(): Boolean = canAccess()

/** The item's id under the name the item actions use. */
internal val ListItem.itemId: String get() = id

/** Adds an item with the trimmed text and an optional quantity to a list. */
internal suspend fun ShoppingListRepository.addItem(listId: String, text: String, qty: Int?): ListItem =
    createListItem(listId, CreateListItemRequest(text.trim(), qty))

/** Deletes an item of a list. */
internal suspend fun ShoppingListRepository.deleteItem(listId: String, itemId: String) = deleteListItem(itemId)

/** Refreshes the stored copy of the lists after a list changed; a failure keeps the old copy. */
internal suspend fun ShoppingListRepository.invalidateCache(listId: String) {
    suspendRunCatching { getLists() }
}

/** Archives or restores a list and returns the lists as the server has them now. */
internal suspend fun ShoppingListRepository.setArchived(id: String, archived: Boolean): List<ShoppingList> {
    updateList(id, UpdateListRequest(archived = archived))
    return getLists()
}

// The view model's list helpers under the top-level names the decompiled actions call.
internal fun filterWithCurrent(viewModel: ListDetailViewModel, lists: List<ShoppingList>): List<ShoppingList> =
    ListDetailViewModel.filterWithCurrent(viewModel, lists)

internal fun archivedLists(lists: List<ShoppingList>): List<ShoppingList> = ListDetailViewModel.archivedLists(lists)

/** runCatching for suspending calls that lets cancellation through, under the name the item actions use. */
internal inline fun <T> runCatchingCancellable(block: () -> T): Result<T> = suspendRunCatching(block)

/** The error-text mapper the item actions call without an import. */
internal typealias ErrorMapper = app.functions.ErrorMapper

/** Orders the archive: by title, ignoring case, as the active lists are. */
internal val ArchivedListComparator: Comparator<Any?> = ShoppingListComparator(3)
