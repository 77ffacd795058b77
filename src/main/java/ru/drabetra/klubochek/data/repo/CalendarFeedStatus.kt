/*
 * Serializable calendar feed state; absent fields decode as inactive with null timestamps.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class CalendarFeedStatus(
    val active: Boolean = false,
    val createdAt: String? = null,
    val lastFetchedAt: String? = null,
)
