/*
 * Small helpers the budget pieces call but the first commit lacks: Russian plural forms, the ISO
 * date of a LocalDate, a transaction rebuilt from its edit request, the category emoji and the
 * date formats of the debt cards.
 */
package app.ui.budget

import app.format.DateFormats
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import ru.drabetra.klubochek.data.models.Transaction
import ru.drabetra.klubochek.data.models.UpdateTransactionRequest

/** Russian plural forms: 1 запись, 2 записи, 5 записей (11–14 take the third form). */
object PluralForms {
    fun ru(n: Long, one: String, few: String, many: String): String =
        app.util.PluralForms.pick((n % 100).toInt(), one, few, many)
}

/** The date as the server takes it, "yyyy-MM-dd". */
internal fun LocalDate.toIsoString(): String = DateFormats.toIsoString(this)

/** This transaction with the fields of [request] that are set. */
internal fun Transaction.toUi(request: UpdateTransactionRequest): Transaction = copy(
    type = request.type ?: type,
    amountRub = request.amountRub ?: amountRub,
    category = request.category ?: category,
    comment = request.comment,
    scope = request.scope ?: scope,
    date = request.date ?: date,
    recurrence = request.recurrence,
    recurrenceUntil = request.recurrenceUntil,
)

/** The emoji shown beside a budget category; categories the app doesn't know get a coin. */
internal fun categoryEmoji(category: String): String = when (category) {
    "Зарплата" -> "💼"
    "Подработка" -> "🛠"
    "Доход от аренды" -> "🏠"
    "Подарки" -> "🎁"
    "Прочий доход" -> "💰"
    "Продукты" -> "🛒"
    "Жильё" -> "🏡"
    "Транспорт" -> "🚌"
    "Дети" -> "🧸"
    "Здоровье" -> "💊"
    "Одежда" -> "👕"
    "Досуг" -> "🎭"
    "Кафе" -> "☕"
    "Быт" -> "🧺"
    "Образование" -> "📚"
    "Прочее" -> "📦"
    else -> "🪙"
}

/** Due dates of the debt cards, e.g. "5 марта 2025". */
internal val FULL_DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale("ru"))
