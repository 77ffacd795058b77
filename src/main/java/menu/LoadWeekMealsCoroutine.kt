package menu

import app.errors.ErrorMapper
import java.time.LocalDate
import app.format.ErrorResult
import app.format.SuccessResult
import app.coroutines.CoroutineHelper

/**
 * Загружает недельный план приёмов пищи по её стартовой дате.
 *
 * При ошибке оставляет уже показанную неделю с той же датой, иначе выставляет
 * состояние ошибки; сообщение об ошибке передаётся дальше. По завершении
 * снимает признак загрузки.
 *
 * @param date день недели, с которого начинается запрос (обычно понедельник)
 */
class LoadWeekMealsCoroutine(private val viewModel: MealPlanViewModel, private val date: LocalDate) {
    suspend operator fun invoke() {
        // The result holds either the response or the exception; both branches below read it.
        val res = CoroutineHelper.runCatchingSuspend { FetchWeekMealsCoroutine(viewModel, date).invoke() }
        res.getOrNull()?.let { response ->
        viewModel.weekStateHolder.value = SuccessResult(viewModel.buildWeekPlan(date, response.meals))
        }
        res.exceptionOrNull()?.let { e ->
            val msg = ErrorMapper.message(e, "Блюдо не найдено — возможно, удалено", "Модуль «Меню» выключен владельцем")
            // A shown week with the same start date stays visible. Any other week or no data
            // becomes an error.
            viewModel.weekStateHolder.value = ((viewModel.weekStateHolder.value as? SuccessResult<*>)?.data as WeekData?).let { if (it != null && it.weekStart == date) SuccessResult(it) else ErrorResult(msg) }
            viewModel.errorHolder.tryEmit(msg)
        }
        // Cleared after both success and failure.
        viewModel.weekLoadingHolder.value = false
    }
}
