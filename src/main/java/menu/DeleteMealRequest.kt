/*
 * Deletes one meal by id in the repository, then logs the deletion with no details.
 */
package menu

/** Удаляет блюдо по id. */
class DeleteMealRequest(override val viewModel: MealPlanViewModel, val mealId: String) : BaseMealPlanRequest {
    override suspend operator fun invoke() {
        viewModel.repo.deleteMeal(mealId)
        viewModel.logger.i("meal_deleted", emptyMap())
    }
}
