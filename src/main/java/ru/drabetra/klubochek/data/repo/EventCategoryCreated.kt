/*
 * Serializable response wrapping one created event category in its category field.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable
import ru.drabetra.klubochek.data.models.EventCategoryDto

@Serializable data class EventCategoryCreated(val category: EventCategoryDto)
