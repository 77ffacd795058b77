package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/** PATCH с полным набором полей. */
@Serializable
data class MealEditPatchRequest(
    val dish: String,
    val note: String?,
    val chefId: String?,
    val products: List<MealProductInput>? = null,
)
