/*
 * Sends an item's checked state to the repository and mirrors the result in the cached lists and
 * the UI state. On success the returned item replaces the cached one. On failure the item's
 * earlier done flag comes back, its list's unchecked count is recounted, and a mapped error toast
 * is set. The UI is rebuilt from listsMutable only when a current state exists.
 */
package app.listdetail

import app.format.SuccessResult
import ru.drabetra.klubochek.data.models.ListItem
import ru.drabetra.klubochek.data.models.UpdateListItemRequest

suspend fun ListDetailViewModel.toggleItemAction(
    item: ListItem,
    checked: Boolean,
    listId: String
) {
    runCatchingCancellable {
        repository.updateListItem(item.id, UpdateListItemRequest(checked), item)
    }.onSuccess { updated ->
        listsMutable = listsMutable.map {
            // Only the list whose ID is listId changes, and in it only the item whose ID matches
            // the returned item.
            if (it.id == listId) it.copy(items = it.items.map { ItemCopy -> if (ItemCopy.id == updated.id) updated else ItemCopy }) else it
        }
        currentState()?.let {
            uiMutable.value = SuccessResult(
                it.copy(
                    lists = listsMutable.filterWithCurrent(),
                    archived = listsMutable.archivedLists()
                )
            )
        }
        logger.i("list_item_toggled", mapOf("itemId" to item.id, "done" to checked.toString()))
    }.onFailure { error ->
        // возвращаем прежнюю отметку и пересчитываем незакрытые пункты
        listsMutable = listsMutable.map {
            if (it.id == listId) {
                // The item's done value is taken from the object passed in before the toggle. For
                // example, three items with one done give an uncheckedCount of 2.
                val items = it.items.map { ItemCopy -> if (ItemCopy.id == item.id) ItemCopy.copy(done = item.done) else ItemCopy }
                it.copy(uncheckedCount = items.count { listItem -> !listItem.done }, items = items)
            } else it
        }
        currentState()?.let { state ->
            uiMutable.value = SuccessResult(
                state.copy(
                    lists = listsMutable.filterWithCurrent(),
                    archived = listsMutable.archivedLists(),
                    toast = ErrorMapper.newInstance(
                        error,
                        "Список не найден — возможно, удалён",
                        "Модуль «Списки» выключен владельцем"
                    )
                )
            )
        }
    }
}
