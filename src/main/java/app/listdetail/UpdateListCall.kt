/*
 * Sends the repository an update for the given list, built from the archived flag alone, and
 * returns nothing.
 */
package app.listdetail

import ru.drabetra.klubochek.data.models.UpdateListRequest

internal class UpdateListCall(
    private val viewModel: ListDetailViewModel,
    private val listId: String,
    private val archived: Boolean
) {

    suspend operator fun invoke() {
        val request = UpdateListRequest(archived = archived)
        viewModel.repository.updateList(listId, request)
    }
}
