package menu

import java.time.LocalDate

/**
 * Точка входа для обновления меню; логика — в MealRepository.
 *
 * @param selectedDate день недели, на неделю которого идёт обновление
 * @return ответ репозитория
 */
class RefreshWeekMealsCoroutine(private val viewModel: MealPlanViewModel, private val selectedDate: LocalDate) {
    suspend operator fun invoke(): Any? {
        // The second argument is always null here; the result passes through untyped.
        return viewModel.repo.copyWeek(selectedDate, null)
    }
}
