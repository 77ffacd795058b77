/*
 * Serializable dish entry for a date and meal type; absent note and chef decode as null.
 */
package ru.drabetra.klubochek.data.models

import app.model2.MealType
import kotlinx.serialization.Serializable

@Serializable
data class Meal(
    val id: String,
    val date: String,
    val mealType: MealType,
    val dish: String,
    val note: String? = null,
    val chef: UserRef? = null,
)
