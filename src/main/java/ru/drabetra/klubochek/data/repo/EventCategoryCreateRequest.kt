/*
 * Serializable request body carrying the title, emoji and stripe of a new event category.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class EventCategoryCreateRequest(
    val title: String,
    val emoji: String,
    val stripe: String,
)
