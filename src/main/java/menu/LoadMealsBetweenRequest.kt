/*
 * Fetches the meals that fall between two dates from the repository.
 */
package menu

import java.time.LocalDate

/** Загружает блюда за период между датами. */
class LoadMealsBetweenRequest(
    override val viewModel: MealPlanViewModel,
    val startDate: LocalDate,
    val endDate: LocalDate?,
) : BaseMealPlanRequest {
    /**
     * endDate must be non-null here, or the call throws NullPointerException.
     */
    override suspend operator fun invoke() = viewModel.repo.getMeals(startDate, endDate!!)
}
