/*
 * Creates a category through the request class and reports back through onResult. The callback
 * gets (key, null) on success or (null, message) on failure. On success the category is also
 * appended to the view model's list, and an analytics event is logged.
 */
package app.calendar.ui

import app.errors.toUserMessage
import app.util.runCatchingSuspend

internal class CreateCategoryContinuation(
    private val viewModel: EventEditViewModel,
    private val name: String,
    private val color: String,
    private val icon: String,
    private val onResult: (String?, String?) -> Unit
) {
    suspend operator fun invoke() {
        runCatchingSuspend { CreateCategoryRequest(viewModel, name, color, icon)() }.onSuccess { created ->
            viewModel.applyEventsUpdate { list ->
                val id = created.id ?: created.key
                // The append is skipped when an entry matches by id or by key, so a repeated
                // result is not added twice; when the server gives no id, the key stands in for
                // it.
                if (list.any { it.id == id || it.key == created.key }) list else list + created
            }
            viewModel.logger.logEvent("event_category_created", mapOf("id" to (created.id ?: created.key)))
            onResult(created.key, null)
        }.onFailure { error ->
            onResult(null, error.toUserMessage(fallback = "Не удалось создать категорию"))
        }
    }
}
