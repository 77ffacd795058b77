package menu

import java.time.LocalDate
import ru.drabetra.klubochek.data.models.CopyWeekAck

/**
 * Точка входа для обновления меню; логика — в MealRepository.
 *
 * @param selectedDate день недели, на неделю которого идёт обновление
 * @return ответ репозитория
 */
class RefreshWeekMealsCoroutine(private val viewModel: MealPlanViewModel, private val selectedDate: LocalDate) {
    suspend operator fun invoke(): CopyWeekAck {
        // The second argument is always null here: the server copies the week before into this one.
        return viewModel.repo.copyWeek(selectedDate, null)
    }
}
