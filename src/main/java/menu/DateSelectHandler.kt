/*
 * Adapts an untyped two-argument callback to MealPlanViewModel.startNewMeal by casting the
 * arguments to a date and meal type; every kind takes that call.
 */
package menu

import app.model2.MealType
import java.time.LocalDate

class DateSelectHandler(
    val viewModel: MealPlanViewModel,
    val kind: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(dateArg: Any?, mealTypeArg: Any?) {
        val date = dateArg as LocalDate
        val mealType = mealTypeArg as MealType
        when (kind) {
            0 -> viewModel.startNewMeal(date, mealType)
            else -> viewModel.startNewMeal(date, mealType)
        }
    }
}
