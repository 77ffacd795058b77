/*
 * Deletes a meal through DeleteMealRequest. On success, it closes the dialog, posts a confirmation
 * and reloads the week. On failure, it puts the friendly error into whichever dialog is open.
 */
package menu

import kotlin.coroutines.cancellation.CancellationException

/** Удаляет блюдо и обновляет сетку. */
class DeleteMealAction(override val viewModel: MealPlanViewModel, val mealId: String) : MenuMealAction {
    override suspend operator fun invoke() {
        val result = runCatching { DeleteMealRequest(viewModel, mealId)() }
        result.onSuccess {
            viewModel.editStateHolder.value = ClosedMealState
            // errorHolder carries success notices as well as errors.
            viewModel.errorHolder.value = "Блюдо удалено"
            viewModel.loadWeek()
        }.onFailure { t ->
            if (t is CancellationException) throw t
            val error = t.mapToFriendlyError(
                "Блюдо не найдено — возможно, удалено",
                "Модуль «Меню» выключен владельцем",
            )
            // Ошибка показывается в открытом диалоге; закрытый диалог остаётся закрытым
            val state = when (val value = viewModel.editStateHolder.value) {
                is CreateMealState -> CreateMealState(value.date, value.mealType, value.form, error)
                is EditMealState -> EditMealState(value.meal, value.date, value.mealType, value.form, error)
                // With no dialog open, the error is dropped. The other states keep their date,
                // meal type and form and only gain the error.
                ClosedMealState -> ClosedMealState
            }
            viewModel.editStateHolder.value = state
        }
    }
}
