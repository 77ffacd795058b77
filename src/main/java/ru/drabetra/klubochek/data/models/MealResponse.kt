/*
 * Serializable pair of a Meal and a count that defaults to zero when absent.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class MealResponse(
    val meal: Meal,
    val productsAdded: Int = 0,
)
