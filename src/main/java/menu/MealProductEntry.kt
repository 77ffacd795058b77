/*
 * One product row of a meal form, with its text and quantity both kept as strings.
 */
package menu

data class MealProductEntry(
    val text: String,
    val qty: String
)
