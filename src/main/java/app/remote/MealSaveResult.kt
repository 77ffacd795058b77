package app.remote

import ru.drabetra.klubochek.data.models.Meal

/** A saved menu entry and the number of products its save put on the shopping list. */
data class MealSaveResult(val productsAdded: Int, val meal: Meal)
