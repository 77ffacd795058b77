/*
 * Runs the category deletion and reports through onResult: null on success, a user-facing message
 * on failure. On success it also drops the category from the view model's list, logs the id and
 * puts a notice into editErrorState.
 */
package app.calendar.ui

import app.util.runSuspendCatching
import app.errors.toUserMessage

class DeleteCategoryJob(
        private val viewModel: EventEditViewModel,
        private val categoryId: String,
        private val onResult: (String?) -> Unit,
) {

    suspend fun run() {
        runSuspendCatching { CategoryDeleteAction(viewModel, categoryId).invoke() }
            .onSuccess {
                // The list is filtered locally rather than reloaded, so only entries whose id
                // matches are removed.
                viewModel.applyEventsUpdate { categories -> categories.filterNot { it.id == categoryId } }
                viewModel.logger.i("event_category_deleted", mapOf("id" to categoryId))
                viewModel.editErrorState.value = "Категория удалена"
                onResult(null)
            }
            .onFailure { throwable ->
                onResult(
                    throwable.toUserMessage(
                        fallback = "Не удалось удалить категорию",
                    ),
                )
            }
    }
}
