/*
 * Creates a list on the server, appends it to the cached lists, republishes the success state with
 * a toast and reports true through onDone. On failure it shows a mapped error and passes false.
 */
package app.listdetail

import app.errors.ErrorMapper
import app.format.SuccessResult
import app.util.runCatchingSuspend
import ru.drabetra.klubochek.data.models.CreateListRequest

class CreateListAndNotifyCoroutine(
    private val viewModel: ListDetailViewModel,
    private val request: CreateListRequest,
    private val onDone: (Boolean) -> Unit
) {
    suspend operator fun invoke() {
        runCatchingSuspend { viewModel.repository.createList(request) }
            .onSuccess { list ->
                viewModel.lists = viewModel.lists + list
                // Only lists and toast are replaced here, so archived keeps its current value;
                // nothing is published without a current state.
                viewModel.currentState()?.let { current ->
                    viewModel.uiStateMutable.value = SuccessResult(
                        current.copy(
                            lists = filterWithCurrent(viewModel, viewModel.lists),
                            toast = "Список создан"
                        )
                    )
                }
                viewModel.logger.event("list_created", mapOf("listId" to list.id))
                // onDone runs after the state update and the log event, so callers see the new
                // list in place.
                onDone(true)
            }.onFailure { e ->
                viewModel.showError(
                    ErrorMapper.userMessage(
                        e,
                        "Список не найден — возможно, удалён",
                        "Модуль «Списки» выключен владельцем"
                    )
                )
                onDone(false)
            }
    }
}
