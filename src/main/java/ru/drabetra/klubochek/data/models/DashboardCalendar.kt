/*
 * Serializable pair of Event lists, today and upcoming, each left empty when absent from the
 * input.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class DashboardCalendar(
    val today: List<Event> = emptyList(),
    val upcoming: List<Event> = emptyList()
)
