/*
 * Serializable task list with streak and pendingRp counts, each defaulting to empty or zero when
 * absent.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class TasksListResponse(
    val tasks:     List<Task> = emptyList(),
    val streak:    Int  = 0,
    val pendingRp: Int  = 0,
)
