/*
 * Holds a meal being edited: dish, note, optional chef, purchase flag and products.
 */
package menu

data class MealForm(
    val dish: String,
    val note: String,
    val chefId: String?,
    val addPurchases: Boolean,
    val products: List<MealProductEntry>
)
