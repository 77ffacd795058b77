package menu

import app.model2.MealType
import java.time.LocalDate

/** Диалог создания блюда на дату и тип приёма пищи. */
data class CreateMealState(override val date: LocalDate, override val mealType: MealType, val form: MealForm, val error: String?) : MealDialogState() {
    /**
     * Custom toString labels the state «Create» instead of the class name.
     */
    override fun toString(): String = "Create(date=$date, mealType=$mealType, form=$form, error=$error)"
}
