/*
 * Serializable goal with a title, numeric target and progress, status, deadline, visibility list,
 * creator reference and update history.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable
import app.model2.GoalStatus
import app.model2.JsonNumberTransformer
import app.model2.DoubleSerializer as TargetValueSerializer

/**
 * When decoding, id, title, progress and createdAt are required, and the other fields take their
 * defaults (status becomes ACTIVE).
 */
@Serializable
data class Goal(
    val id: String,
    val title: String,
    val description: String? = null,
    @Serializable(with = TargetValueSerializer::class) val target: Double? = null,
    @Serializable(with = JsonNumberTransformer::class) val progress: Double,
    val deadline: String? = null,
    val status: GoalStatus = GoalStatus.ACTIVE,
    val createdAt: String,
    val unit: String? = null,
    val hiddenFrom: List<String> = emptyList(),
    val createdBy: UserRef? = null,
    val updates: List<GoalUpdate> = emptyList()
)
