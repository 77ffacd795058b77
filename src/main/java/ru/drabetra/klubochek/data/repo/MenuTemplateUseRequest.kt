/*
 * Serializable options for applying a template; all fields optional, addProducts defaulting to
 * true.
 */
package ru.drabetra.klubochek.data.repo

import app.model2.MealType
import kotlinx.serialization.Serializable

@Serializable
data class MenuTemplateUseRequest(
    val date: String? = null,
    val mealType: MealType? = null,
    val chefId: String? = null,
    val addProducts: Boolean = true,
)
