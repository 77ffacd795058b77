package menu

import app.remote.MealRepository
import java.time.LocalDate
import ru.drabetra.klubochek.data.models.MealsResponse

/**
 * Точка входа для загрузки списка приёмов пищи на неделю.
 *
 * Обёртка над [MealRepository.getMeals] с диапазоном 7 дней начиная с [weekStart].
 *
 * @param weekStart первый день недели
 * @return [MealsResponse] с приёмами пищи за неделю
 */
class FetchWeekMealsCoroutine(private val viewModel: MealPlanViewModel, private val weekStart: LocalDate) {
    suspend operator fun invoke(): MealsResponse {
        // plusDays(6) gives the seventh day: a week starting on the 1st ends on the 7th.
        return viewModel.repo.getMeals(weekStart, weekStart.plusDays(6L))
    }
}
