/*
 * Runs the week copy request, then turns the reply into one message on errorHolder and reloads the
 * week grid. On success, the message depends on the counts in the reply, and the dish count is
 * declined by Russian plural rules. On failure, cancellation is rethrown. One specific server
 * error text is treated as a successful copy with no counts. Any other error is mapped to a
 * friendly message, and the week loading flag is cleared.
 */
package menu

import api.ServerErrorException
import java.time.LocalDate
import kotlin.coroutines.cancellation.CancellationException

/**
 * Копирует неделю на сервере, обновляет сетку и показывает итог копирования.
 */
class CopyWeekAction(override val viewModel: MealPlanViewModel, val date: LocalDate) : BaseMealPlanAction {
    override suspend operator fun invoke() {
        // Any exception except cancellation is captured, so every other outcome ends as a message on
        // errorHolder rather than propagating.
        val result = runCatching { RefreshWeekMealsCoroutine(viewModel, date)() }
        val m = viewModel
        result.onSuccess { ack ->
            m.logger.i("menu_week_copied", mapOf("copied" to ack.copied.toString()))
            viewModel.loadWeek()
            // Branch order matters: an empty source week is checked first, so it gets its own
            // message even when copied is also 0.
            m.errorHolder.value = when {
                ack.sourceCount == 0 -> "На прошлой неделе нет запланированных блюд"
                ack.copied == 0 -> "Все слоты этой недели уже заняты — копировать нечего"
                else -> {
                    val copied = ack.copied
                    // Worked examples: 21 ends in 1 and is not 11, giving "21 блюдо"; 11 falls
                    // through to "11 блюд"; 23 gives "23 блюда".
                    val lastDigit = copied % 10
                    // Число со словом «блюдо» в нужном падеже
                    val copiedWord = if (lastDigit == 1 && copied % 100 != 11) {
                        "$copied блюдо"
                    } else if (lastDigit in 2..4) {
                        val lastTwoDigits = copied % 100
                        // The teens 12–14 end in 2–4 but take the genitive plural, so 12 gives "12
                        // блюд" and 22 gives "22 блюда".
                        if (lastTwoDigits < 12 || lastTwoDigits > 14) "$copied блюда" else "$copied блюд"
                    } else {
                        "$copied блюд"
                    }
                    val copiedPart = "Скопировано $copiedWord"
                    if (ack.skipped > 0) {
                        "$copiedPart (пропущено ${ack.skipped}: слоты заняты)"
                    } else {
                        copiedPart
                    }
                }
            }
        }.onFailure { t ->
            if (t is CancellationException) throw t
            // Ответ «ok=true без data» считается успешным копированием.
            if (
                t is ServerErrorException &&
                "ok=true без data" in (t.message ?: "")
            ) {
                m.logger.i("menu_week_copied", emptyMap())
                viewModel.loadWeek()
                m.errorHolder.value = "Неделя скопирована"
            } else {
                m.errorHolder.value = t.mapToFriendlyError(
                    "Блюдо не найдено — возможно, удалено",
                    "Модуль «Меню» выключен владельцем",
                )
                m.weekLoadingHolder.value = false
            }
        }
    }
}
