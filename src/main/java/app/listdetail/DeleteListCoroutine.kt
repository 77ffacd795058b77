/*
 * Deletes a list on the server by listId, leaving cached state alone.
 */
package app.listdetail

class DeleteListCoroutine(
    private val viewModel: ListDetailViewModel,
    private val listId: String
) {
    suspend operator fun invoke() {
        viewModel.repository.deleteList(listId)
    }
}
