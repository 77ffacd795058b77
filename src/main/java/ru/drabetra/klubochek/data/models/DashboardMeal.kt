/*
 * Serializable meal entry; chef is optional and becomes null when input omits it.
 */
package ru.drabetra.klubochek.data.models

import app.model2.MealType
import kotlinx.serialization.Serializable

@Serializable
data class DashboardMeal(
    val id: String,
    val mealType: MealType,
    val dish: String,
    val chef: UserRef? = null
)
