/*
 * Serializable Meal list bounded by from and to strings, with an empty list when meals is absent.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class MealsResponse(
    val from: String,
    val to: String,
    val meals: List<Meal> = emptyList(),
)
