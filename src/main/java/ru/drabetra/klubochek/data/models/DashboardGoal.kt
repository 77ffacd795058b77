/*
 * Serializable goal record; target and progress decode through the custom serializers named on
 * them.
 */
package ru.drabetra.klubochek.data.models

import app.model2.DoubleSerializer
import app.model2.JsonNumberTransformer
import kotlinx.serialization.Serializable

/**
 * Input may omit target or deadline, which then become null, but it must include progress because
 * progress has no default.
 */
@Serializable
data class DashboardGoal(
    val id: String,
    val title: String,
    @Serializable(with = DoubleSerializer::class) val target: Double? = null,
    @Serializable(with = JsonNumberTransformer::class) val progress: Double,
    val deadline: String? = null
)
