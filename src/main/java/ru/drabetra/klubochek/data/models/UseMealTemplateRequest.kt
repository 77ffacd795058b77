/*
 * Serializable body holding a date and a meal type; chefId and addProducts are optional and
 * default to null.
 */
package ru.drabetra.klubochek.data.models

import app.model2.MealType
import kotlinx.serialization.Serializable

@Serializable
data class UseMealTemplateRequest(
    val date: String,
    val mealType: MealType,
    val chefId: String? = null,
    val addProducts: Boolean? = null,
)
