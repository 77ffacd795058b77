/*
 * Passes the given id to the repository's deleteListItem call and returns nothing.
 */
package app.listdetail

internal class DeleteListRemoteCall(
    private val viewModel: ListDetailViewModel,
    private val listId: String
) {

    suspend operator fun invoke() {
        viewModel.repository.deleteListItem(listId)
    }
}
