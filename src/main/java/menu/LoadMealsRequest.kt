package menu

/** Загружает шаблоны блюд. */
class LoadMealsRequest(override val viewModel: MealPlanViewModel) : BaseMealPlanRequest {
    /**
     * Returns the repository's template result unchanged.
     */
    override suspend operator fun invoke() = viewModel.repo.getTemplates()
}
