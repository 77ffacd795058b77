/*
 * Serializable meal-creation payload; note, chefId and products are optional and default to null
 * when absent.
 */
package ru.drabetra.klubochek.data.models

import app.model2.MealType
import kotlinx.serialization.Serializable

@Serializable
data class CreateMealRequest(
    val date: String,
    val mealType: MealType,
    val dish: String,
    val note: String? = null,
    val chefId: String? = null,
    val products: List<MealProductInput>? = null,
)
