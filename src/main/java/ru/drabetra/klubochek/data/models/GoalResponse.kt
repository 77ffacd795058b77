/*
 * Serializable wrapper that carries a single Goal under the key goal.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class GoalResponse(
    val goal: Goal
)
