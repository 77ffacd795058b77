/*
 * Dialog state for editing an existing meal. It keeps the meal together with its date, meal type,
 * form and any error to show.
 */
package menu

import app.model2.MealType
import java.time.LocalDate
import ru.drabetra.klubochek.data.models.Meal

/** Диалог редактирования блюда. */
data class EditMealState(val meal: Meal, override val date: LocalDate, override val mealType: MealType, val form: MealForm, val error: String?) : MealDialogState() {
    override fun toString(): String = "Edit(meal=$meal, date=$date, mealType=$mealType, form=$form, error=$error)"
}
