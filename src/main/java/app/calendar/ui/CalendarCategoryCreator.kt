/*
 * Forwards the title, emoji, stripe and result callback to createCategory. The call runs in a
 * coroutine launched on the view model's scope, so it is cancelled when the view model is cleared.
 */
package app.calendar.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Создаёт категорию с названием, эмодзи и цветом полосы. */
class CalendarCategoryCreator(
    private val viewModel: CalendarViewModel,
) : (String, String, String, (String?, String?) -> Unit) -> Unit {
    override fun invoke(
        title: String,
        emoji: String,
        stripe: String,
        onResult: (String?, String?) -> Unit,
    ) {
        viewModel.viewModelScope.launch { viewModel.createCategory(title, emoji, stripe, onResult) }
    }
}
