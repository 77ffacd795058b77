/*
 * Asks the server to duplicate a list and appends the returned copy to the view model's lists. It
 * then republishes the state with a toast naming the copy, logs both ids and reports true through
 * the callback. On failure it shows the mapped error and reports false.
 */
package app.listdetail

import app.coroutines.CoroutineHelper
import app.format.SuccessResult
import app.functions.ErrorMapper

internal class DuplicateListAction(
    private val viewModel: ListDetailViewModel,
    private val listId: String,
    private val callback: (Boolean) -> Unit
) {

    suspend operator fun invoke() {
        val remote = FetchListCall(viewModel, listId)
        val result = CoroutineHelper.call { remote() }
        result.onSuccess { copy ->
            viewModel.lists = viewModel.lists + copy
            val data = viewModel.currentState()
            if (data != null) {
                viewModel.uiStateMutable.value = SuccessResult(
                    data.copy(
                        lists = ListDetailViewModel.filterWithCurrent(viewModel, viewModel.lists),
                        toast = "Копия «${copy.title}» создана"
                    )
                )
            }
            viewModel.logger.track("list_duplicated", mapOf("sourceId" to listId, "copyId" to copy.id))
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
