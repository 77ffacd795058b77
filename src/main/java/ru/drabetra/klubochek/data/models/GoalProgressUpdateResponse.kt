/*
 * Response to a progress change, carrying the recorded GoalUpdate plus the resulting progress and
 * target values.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable
import app.model2.JsonNumberTransformer
import app.model2.DoubleSerializer as TargetValueSerializer

/**
 * A missing progress decodes as 0.0, and a missing target decodes as null.
 */
@Serializable
data class GoalProgressUpdateResponse(
    val update: GoalUpdate,
    @Serializable(with = JsonNumberTransformer::class) val progress: Double = 0.0,
    @Serializable(with = TargetValueSerializer::class) val target: Double? = null
)
