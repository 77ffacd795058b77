/*
 * Clears checked items from one list optimistically. It drops done items from the cached lists and
 * publishes that state first, then deletes each item in checkedItems on the server one by one. If
 * any delete fails, it restores the earlier snapshot and tries a reload; otherwise it logs the
 * clear and shows a toast.
 */
package app.listdetail

import app.format.SuccessResult
import app.util.runCatchingSuspend
import ru.drabetra.klubochek.data.models.ListItem

class ClearCheckedItemsCoroutine(
    private val viewModel: ListDetailViewModel,
    private val listId: String,
    private val checkedItems: List<ListItem>
) {
    suspend operator fun invoke() {
        // Snapshot kept for rollback if any server delete fails.
        val previousLists = viewModel.lists
        viewModel.lists = viewModel.lists.map { list ->
            if (list.id == listId) {
                val remainingItems = list.items.filter { !it.done }
                list.copy(uncheckedCount = remainingItems.size, items = remainingItems)
            } else list
        }
        viewModel.currentState()?.let { current ->
            viewModel.uiStateMutable.value = SuccessResult(
                current.copy(
                    lists = filterWithCurrent(viewModel, viewModel.lists),
                    archived = archivedLists(viewModel.lists)
                )
            )
        }
        // Every item is attempted even after a failure. With three items and one failed delete,
        // errors is 1 and the rollback path runs.
        val errors = checkedItems.count { item ->
            runCatchingSuspend { viewModel.repository.deleteListItem(item.itemId) }.isFailure
        }
        if (errors > 0) {
            // Roll back the optimistic update, then try to reload the lists from the server.
            viewModel.lists = previousLists
            // If the reload fails, the pre-clear snapshot stays as the shown state.
            runCatchingSuspend { viewModel.repository.getLists() }.onSuccess {
                viewModel.lists = it
            }
            viewModel.currentState()?.let { current ->
                viewModel.uiStateMutable.value = SuccessResult(
                    current.copy(
                        lists = filterWithCurrent(viewModel, viewModel.lists),
                        archived = archivedLists(viewModel.lists)
                    )
                )
            }
        } else {
            viewModel.logger.event("list_cleared", mapOf("listId" to listId, "count" to checkedItems.size.toString()))
            viewModel.currentState()?.let { current ->
                viewModel.uiStateMutable.value = SuccessResult(current.copy(toast = "Отмеченные пункты удалены"))
            }
        }
    }
}
