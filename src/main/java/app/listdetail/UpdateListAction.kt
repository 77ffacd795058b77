/*
 * Sends an update for one list to the server and, after it succeeds, copies it into the cached
 * lists and the UI state with a confirmation toast. The onReady callback reports the outcome. It
 * gets true after the local refresh and false after an ErrorMapper message is shown.
 */
package app.listdetail

import app.format.SuccessResult
import ru.drabetra.klubochek.data.models.UpdateListRequest

suspend fun ListDetailViewModel.updateListAction(
    listId: String,
    request: UpdateListRequest,
    onReady: (Boolean) -> Unit
) {
    // On success each non-null request field overwrites the cached list's field, and null keeps
    // the old value. For example, a null title with archived true only archives the list.
    runCatchingCancellable { remoteListUpdate(listId, request) }
        .onSuccess {
            // Локально обновляем
            listsMutable = listsMutable.map { shoppingList ->
                if (shoppingList.id != listId) shoppingList else shoppingList.copy(
                    title = request.title ?: shoppingList.title,
                    emoji = request.emoji ?: shoppingList.emoji,
                    archived = request.archived ?: shoppingList.archived,
                    hiddenFrom = request.hiddenFrom ?: shoppingList.hiddenFrom
                )
            }
            currentState()?.let {
                uiMutable.value = SuccessResult(
                    it.copy(
                        lists = listsMutable.filterWithCurrent(),
                        archived = listsMutable.archivedLists(),
                        toast = "Список обновлён"
                    )
                )
            }
            logger.i("list_updated", mapOf("listId" to listId))
            onReady(true)
        }
        .onFailure { error ->
            showError(
                ErrorMapper.newInstance(
                    error,
                    "Список не найден — возможно, удалён",
                    "Модуль «Списки» выключен владельцем"
                )
            )
            onReady(false)
        }
}
