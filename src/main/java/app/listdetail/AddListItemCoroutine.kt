/*
 * Adds one item to a list on the server through addListItem, then appends the returned item to the
 * view model's cached lists and republishes the success state. Any failure goes to showError with
 * a mapped message instead.
 */
package app.listdetail

import app.errors.ErrorMapper
import app.format.SuccessResult
import app.util.runCatchingSuspend

class AddListItemCoroutine(
    private val viewModel: ListDetailViewModel,
    private val listId: String,
    private val itemText: String,
    private val position: Int?
) {
    suspend operator fun invoke() {
        // Clamps a given position into 1..999, so 0 becomes 1 and 1500 becomes 999; null stays
        // null.
        val coercedPos = position?.coerceIn(1, 999)
        // The returned item is appended to the end of the matching list's items, whatever position
        // was sent.
        runCatchingSuspend { addListItem(viewModel, listId, itemText, coercedPos) }
            .onSuccess { item ->
                viewModel.lists = viewModel.lists.map { list ->
                    if (list.id == listId) list.copy(items = list.items + item) else list
                }
                // Nothing is published when there is no current state.
                viewModel.currentState()?.let { current ->
                    viewModel.uiStateMutable.value = SuccessResult(
                        current.copy(
                            lists = filterWithCurrent(viewModel, viewModel.lists),
                            archived = archivedLists(viewModel.lists)
                        )
                    )
                }
                viewModel.logger.event("list_item_added", mapOf("listId" to listId, "itemId" to item.itemId))
            }.onFailure { e ->
                viewModel.showError(
                    ErrorMapper.userMessage(
                        e,
                        "Список не найден — возможно, удалён",
                        "Модуль «Списки» выключен владельцем"
                    )
                )
            }
    }
}
