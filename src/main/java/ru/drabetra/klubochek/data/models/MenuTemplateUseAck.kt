/*
 * Serializable result with an optional meal and an added-products count, defaulting to null and
 * zero.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class MenuTemplateUseAck(
    val meal: Meal? = null,
    val productsAdded: Int = 0
)
