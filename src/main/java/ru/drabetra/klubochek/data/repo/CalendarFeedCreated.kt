/*
 * Serializable data class holding a calendar feed token, with an optional creation timestamp that
 * defaults to null.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class CalendarFeedCreated(val token: String, val createdAt: String? = null)
