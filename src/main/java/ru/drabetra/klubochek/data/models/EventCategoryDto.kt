package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/** `EventCategoryDto` — wire-модель категории события. */
@Serializable
data class EventCategoryDto(
    val key: String,
    val title: String,
    val emoji: String,
    val stripe: String,
    val custom: Boolean = false,
    val id: String? = null,
)
