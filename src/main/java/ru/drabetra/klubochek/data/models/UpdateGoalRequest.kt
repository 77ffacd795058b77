/*
 * Serializable payload for updating a goal, in which every one of the seven fields is nullable and
 * defaults to null, so a caller fills in only some.
 */
package ru.drabetra.klubochek.data.models

import app.model2.GoalStatus
import kotlinx.serialization.Serializable

/**
 * The secondary constructor passes null for the other six fields, in declaration order, so only
 * status is set.
 */
@Serializable
data class UpdateGoalRequest(
    val title:      String?           = null,
    val description: String?          = null,
    val target:     Double?           = null,
    val unit:       String?           = null,
    val hiddenFrom: List<String>?     = null,
    val deadline:   String?           = null,
    val status:     GoalStatus?       = null,
) {
    /** Запрос, задающий только статус. */
    constructor(status: GoalStatus?) :
        this(null, null, null, null, null, null, status)
}
