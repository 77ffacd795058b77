/*
 * Request body with a required progress delta, read through a custom number serializer, and an
 * optional note.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable
import app.model2.JsonNumberTransformer

@Serializable
data class GoalProgressRequest(
    @Serializable(with = JsonNumberTransformer::class) val delta: Double,
    val note: String? = null
)
