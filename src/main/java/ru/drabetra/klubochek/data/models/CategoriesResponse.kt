/*
 * Wraps a list of event categories for decoding, which yields an empty list when the field is
 * absent.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class CategoriesResponse(
    val categories: List<EventCategoryDto> = emptyList()
)
