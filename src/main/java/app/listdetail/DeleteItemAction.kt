/*
 * Deletes one list item on the server and, if that fails, puts it back into its list locally and
 * shows a toast. The remote call runs through CoroutineHelper.call, and its result drives two
 * branches. Success only logs an event. Failure rewrites viewModel.lists and republishes the
 * current state with the mapped error message.
 */
package app.listdetail

import app.coroutines.CoroutineHelper
import app.format.SuccessResult
import app.functions.ErrorMapper
import ru.drabetra.klubochek.data.models.ListItem

internal class DeleteItemAction(
    private val viewModel: ListDetailViewModel,
    private val itemId: String,
    private val removedItem: ListItem?,
    private val listId: String
) {

    suspend operator fun invoke() {
        val remote = DeleteListRemoteCall(viewModel, itemId)
        val result = CoroutineHelper.call { remote() }
        result.onSuccess {
            viewModel.logger.track("list_item_deleted", mapOf("itemId" to itemId))
        }.onFailure { throwable ->
            // Put the removed item back into its list when the deletion failed
            val removedItemCopy = removedItem
            // With no removed item to restore, the lists stay as they are, but the toast below is
            // still shown.
            if (removedItemCopy != null) {
                viewModel.lists = viewModel.lists.map { list ->
                    if (list.id == listId) {
                        // Sorting after the append places the restored item in comparator order
                        // rather than at the end, and the unchecked count is recomputed from the
                        // merged items.
                        val merged = (list.items + removedItemCopy).sortedWith(ShoppingListComparator(2))
                        list.copy(items = merged, uncheckedCount = merged.count { !it.done })
                    } else list
                }
            }
            val data = viewModel.currentState()
            // Without a current state no new UI value is published, so the error toast is dropped.
            if (data != null) {
                viewModel.uiStateMutable.value = SuccessResult(
                    data.copy(
                        lists = ListDetailViewModel.filterWithCurrent(viewModel, viewModel.lists),
                        archived = ListDetailViewModel.archivedLists(viewModel.lists),
                        toast = ErrorMapper.toMessage(
                            throwable,
                            "Список не найден — возможно, удалён",
                            "Модуль «Списки» выключен владельцем"
                        )
                    )
                )
            }
        }
    }
}
