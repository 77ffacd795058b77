/*
 * Asks the repository to duplicate the given list and returns the new list the repository yields.
 */
package app.listdetail

import ru.drabetra.klubochek.data.models.ShoppingList

internal class FetchListCall(
    private val viewModel: ListDetailViewModel,
    private val listId: String
) {

    suspend operator fun invoke(): ShoppingList {
        return viewModel.repository.duplicateList(listId)
    }
}
