/*
 * Fetches all lists from the repository and returns them unchanged.
 */
package app.listdetail

class LoadListsCoroutine(
    private val viewModel: ListDetailViewModel
) {
    suspend operator fun invoke() = viewModel.repository.getLists()
}
