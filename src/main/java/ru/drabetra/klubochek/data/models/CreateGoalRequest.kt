/*
 * Serializable payload for creating a goal; only title is required, and the other fields default
 * to null or an empty list.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class CreateGoalRequest(
    val title: String,
    val description: String? = null,
    val target: Double? = null,
    val unit: String? = null,
    val hiddenFrom: List<String> = emptyList(),
    val deadline: String? = null,
)
