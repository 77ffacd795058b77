/*
 * Serializable body for editing a meal; each field defaults to null, so a caller may set only some
 * fields.
 */
package ru.drabetra.klubochek.data.models

import app.model2.MealType
import kotlinx.serialization.Serializable

@Serializable
data class UpdateMealRequest(
    val date: String? = null,
    val mealType: MealType? = null,
    val dish: String? = null,
    val note: String? = null,
    val chefId: String? = null,
    val products: List<MealProductInput>? = null,
)
