/*
 * Loads meal templates into productsHolder, or maps a failure to a friendly error message.
 */
package menu

import kotlin.coroutines.cancellation.CancellationException

/** Загружает шаблоны блюд. */
class LoadMealsAction(override val viewModel: MealPlanViewModel) : BaseMenuAction {
    override suspend operator fun invoke() {
        val result = runCatching { LoadMealsRequest(viewModel)() }
        result.onSuccess { meals -> viewModel.productsHolder.value = meals }
            .onFailure { t ->
                if (t is CancellationException) throw t
                viewModel.errorHolder.value = t.mapToFriendlyError(
                    "Блюдо не найдено — возможно, удалено",
                    "Модуль «Меню» выключен владельцем",
                )
            }
        // This runs after both success and failure, so the dialog flag is always cleared.
        // Cancellation is rethrown earlier and skips it.
        viewModel.dialogOpenHolder.value = false
    }
}
