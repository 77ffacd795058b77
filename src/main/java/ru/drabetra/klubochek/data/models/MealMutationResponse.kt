/*
 * Serializable wrapper whose only field holds one Meal decoded from JSON.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class MealMutationResponse(
    val meal: Meal,
)
