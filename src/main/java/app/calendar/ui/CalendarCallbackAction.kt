/*
 * Adapts a two-argument callback to view model calls, with the integer action picking the branch:
 * 0 saves the edited form in the given scope, 1 deletes a category, and any other value saves the
 * form for the whole series. Arguments arrive as Any and each branch casts them, so an argument of
 * the wrong class throws ClassCastException.
 */
package app.calendar.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.EventCategoryDto

/** Обработчики с двумя аргументами: сохранение формы и удаление категории. */
class CalendarCallbackAction(
    private val viewModel: CalendarViewModel,
    private val action: Int,
) : (Any, Any) -> Unit {
    override fun invoke(first: Any, second: Any) {
        when (action) {
            0 -> {
                val updated = first as EventForm
                val scope = second as EditScope
                // The form is replaced first so that saveForm works on the edited values.
                viewModel.updateForm(UpdateResultCallback(updated, 1))
                viewModel.saveForm(scope)
            }
            1 -> {
                val category = first as EventCategoryDto
                @Suppress("UNCHECKED_CAST")
                val onResult = second as (String?) -> Unit
                val categoryId = category.id
                // Без id категория встроенная, её не удаляют.
                if (categoryId == null) {
                    onResult("Это встроенная категория — удалить нельзя")
                } else {
                    viewModel.viewModelScope.launch { viewModel.deleteCategory(categoryId, onResult) }
                }
            }
            else -> {
                val updated = first as EventForm
                val ignoredScope = second as EditScope
                viewModel.updateForm(UpdateResultCallback(updated, 0))
                // Saves with SERIES whatever scope was passed in.
                viewModel.saveForm(EditScope.SERIES)
            }
        }
    }
}
