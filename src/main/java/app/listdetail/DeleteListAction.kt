/*
 * Deletes a whole list on the server. On success it drops the list from the view model's lists and
 * republishes the state with a confirmation toast; on failure it shows the mapped error. Either
 * way the callback then receives whether the deletion succeeded.
 */
package app.listdetail

import app.coroutines.CoroutineHelper
import app.format.SuccessResult
import app.functions.ErrorMapper

internal class DeleteListAction(
    private val viewModel: ListDetailViewModel,
    private val listId: String,
    private val callback: (Boolean) -> Unit
) {

    suspend operator fun invoke() {
        val remote = DeleteListCall(viewModel, listId)
        val result = CoroutineHelper.call { remote() }
        result.onSuccess {
            // The local lists are pruned only after the server confirms, so a failure leaves them
            // untouched.
            viewModel.lists = viewModel.lists.filter { it.id != listId }
            val data = viewModel.currentState()
            if (data != null) {
                viewModel.uiStateMutable.value = SuccessResult(
                    data.copy(
                        lists = ListDetailViewModel.filterWithCurrent(viewModel, viewModel.lists),
                        archived = ListDetailViewModel.archivedLists(viewModel.lists),
                        toast = "Список удалён"
                    )
                )
            }
            viewModel.logger.track("list_deleted", mapOf("listId" to listId))
            // The callback runs after the state update and the logging, so a caller reacting to
            // true already sees the list removed.
            callback(true)
        }.onFailure { throwable ->
            viewModel.showError(
                ErrorMapper.toMessage(
                throwable,
                "Список не найден — возможно, удалён",
                "Модуль «Списки» выключен владельцем"
            ))
            callback(false)
        }
    }
}
