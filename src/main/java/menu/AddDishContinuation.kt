/*
 * Applies a menu template to one date and meal slot through the view model, then reports the
 * outcome in vm.message. On success it shows a confirmation with the added-product count and
 * reloads the visible week; on failure it shows mapped error text and clears inProgress.
 */
package menu

import java.time.LocalDate

import app.util.suspendRunCatching
import errors.toMessage
import app.model2.MealType
import text.pluralForm

suspend fun addDish(
    vm: MealPlanViewModel,
    templateId: String,
    date: LocalDate,
    mealType: MealType,
    addToList: Boolean,
) {
    suspendRunCatching {
        vm.useMenuTemplate(
            templateId = templateId,
            date = date,
            mealType = mealType,
            addToList = addToList,
        )
    }.onSuccess { ack ->
        vm.message.value = buildString {
            append("Блюдо добавлено")
            // The count suffix is added only for a positive count, so a value of 3 appends " (+3 "
            // plus the plural form for 3, while 0 leaves the plain confirmation.
            if (ack.productsAdded > 0) {
                append(" (+${ack.productsAdded} ${ack.productsAdded.pluralForm()})")
            }
        }
        vm.reloadVisibleWeek()
    }.onFailure { error ->
        vm.message.value = error.toMessage(
            notFound = "Блюдо не найдено — возможно, удалено",
            featureUnavailable = "Модуль «Меню» выключен владельцем",
        )
        vm.inProgress.value = false
    }
}
