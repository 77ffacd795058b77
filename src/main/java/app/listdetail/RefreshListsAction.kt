/*
 * Reloads every list from the server and rebuilds the screen state around the result. On success
 * it stores the lists, reapplies the shown filter and query, fills the identity fields from the
 * session and clears the refreshing flag. On failure it keeps the last known state with an error
 * toast, or publishes an error result if there is none. The state passed in is used only when the
 * view model holds no current state.
 */
package app.listdetail

import app.coroutines.CoroutineHelper
import app.format.ErrorResult
import app.format.SuccessResult
import app.functions.ErrorMapper
import app.session.Authenticated

internal class RefreshListsAction(
    private val viewModel: ListDetailViewModel,
    private val state: ListsData?
) {

    suspend operator fun invoke() {
        val remote = FetchListsCall(viewModel)
        val result = CoroutineHelper.call { remote() }
        result.onSuccess { lists ->
            viewModel.lists = lists
            // The filter and query are the ones shown when the reply arrives. Without any state,
            // the filter falls back to ALL and the query to empty, so no list is filtered out.
            val shown = viewModel.currentState() ?: state
            val filter = shown?.scopeFilter ?: ListFilter.ALL
            val query = shown?.searchQuery ?: ""
            val active = ListDetailViewModel.filterLists(lists, filter, query)
            viewModel.uiStateMutable.value = SuccessResult(
                ListsData(
                    lists = active,
                    archived = ListDetailViewModel.archivedLists(viewModel.lists),
                    scopeFilter = filter,
                    searchQuery = query,
                    myUserId = viewModel.session.state.value.let { (it as? Authenticated)?.me?.user?.id }.orEmpty(),
                    myRole = viewModel.getCurrentUserRole(),
                    refreshing = false,
                    toast = shown?.toast
                )
            )
            viewModel.logger.record("lists_refreshed", mapOf("count" to lists.size.toString()))
        }.onFailure { throwable ->
            val msg = ErrorMapper.toMessage(
                throwable,
                "Список не найден — возможно, удалён",
                "Модуль «Списки» выключен владельцем"
            )
            // With no current state and no passed state, the copy chain yields null, so
            // ErrorResult(msg) replaces the whole screen instead of showing a toast.
            viewModel.uiStateMutable.value =
                (viewModel.currentState() ?: state)?.copy(refreshing = false, toast = msg)?.let { SuccessResult(it) } ?: ErrorResult(msg)
        }
    }
}
