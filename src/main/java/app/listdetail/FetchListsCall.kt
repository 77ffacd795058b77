/*
 * Loads all lists from the repository; RefreshListsAction wraps this call in CoroutineHelper.call.
 */
package app.listdetail

import ru.drabetra.klubochek.data.models.ShoppingList

internal class FetchListsCall(
    private val viewModel: ListDetailViewModel
) {

    suspend operator fun invoke(): List<ShoppingList> {
        return viewModel.repository.getLists()
    }
}
