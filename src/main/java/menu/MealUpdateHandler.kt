/*
 * Routes an untyped callback to MealPlanViewModel by kind: kinds 0 and 2 replace the draft with
 * the given MealForm and then call onDraftChanged, while any other kind opens the given Meal for
 * editing.
 */
package menu

import ru.drabetra.klubochek.data.models.Meal

class MealUpdateHandler(
    val viewModel: MealPlanViewModel,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val updated = it as MealForm
                viewModel.updateDraft(MealFormUpdater(updated, 0))
                viewModel.onDraftChanged()
            }
            1 -> viewModel.editMeal(it as Meal)
            2 -> {
                val updated = it as MealForm
                viewModel.updateDraft(MealFormUpdater(updated, 1))
                viewModel.onDraftChanged()
            }
            else -> viewModel.editMeal(it as Meal)
        }
    }
}
