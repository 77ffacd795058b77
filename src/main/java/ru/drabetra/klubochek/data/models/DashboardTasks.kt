/*
 * Serializable split of tasks into overdue and today; an omitted list becomes empty.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class DashboardTasks(
    val overdue: List<Task> = emptyList(),
    val today: List<Task> = emptyList()
)
