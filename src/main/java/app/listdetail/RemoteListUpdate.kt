/*
 * Forwards a list update for one list ID to the view model's repository.
 */
package app.listdetail

import ru.drabetra.klubochek.data.models.UpdateListRequest

suspend fun ListDetailViewModel.remoteListUpdate(
    listId: String,
    request: UpdateListRequest
) = repository.updateList(listId, request)
