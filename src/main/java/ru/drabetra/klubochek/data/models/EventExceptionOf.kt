/*
 * Serializable pair holding a series id and an original start, both as strings.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class EventExceptionOf(
    val seriesId: String,
    val originalStart: String
)
