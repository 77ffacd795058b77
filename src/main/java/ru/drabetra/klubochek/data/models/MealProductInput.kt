package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/**
 * Продукт приёма пищи: свободный текст [text] и необязательное количество [qty].
 */
@Serializable
data class MealProductInput(
    val text: String,
    val qty: Int? = null,
)
