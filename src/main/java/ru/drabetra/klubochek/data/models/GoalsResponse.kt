/*
 * Serializable wrapper for a list of goals; a missing goals key decodes as an empty list.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class GoalsResponse(
    val goals: List<Goal> = emptyList()
)
