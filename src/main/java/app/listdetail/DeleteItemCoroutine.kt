/*
 * Deletes one list item on the server by its itemId; exceptions reach the caller.
 */
package app.listdetail

import ru.drabetra.klubochek.data.models.ListItem

class DeleteItemCoroutine(
    private val viewModel: ListDetailViewModel,
    private val item: ListItem
) {
    suspend operator fun invoke() {
        viewModel.repository.deleteListItem(item.itemId)
    }
}
