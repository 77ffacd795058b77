/*
 * Asks the repository to create a list from request and returns its result unchanged.
 */
package app.listdetail

import ru.drabetra.klubochek.data.models.CreateListRequest

class CreateListCoroutine(
    private val viewModel: ListDetailViewModel,
    private val request: CreateListRequest
) {
    suspend operator fun invoke() = viewModel.repository.createList(request)
}
