/*
 * Same shape as SplitSeriesAck plus a removedReplacements count; missing fields decode to null or
 * zero.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class SplitSeriesResponse(
    val newUntil: String? = null,
    val removedExceptions: Int = 0,
    val removedReplacements: Int = 0,
    val newSeriesId: String? = null,
)
