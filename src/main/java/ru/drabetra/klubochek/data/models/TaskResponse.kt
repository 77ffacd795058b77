/*
 * Wraps a single Task under the "task" key for kotlinx serialization.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class TaskResponse(val task: Task)
