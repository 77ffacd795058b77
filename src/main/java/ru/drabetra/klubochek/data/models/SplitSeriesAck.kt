/*
 * Serializable data class whose defaults let missing fields decode as null or zero.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class SplitSeriesAck(
    val newUntil: String? = null,
    val removedExceptions: Int = 0,
    val newSeriesId: String? = null,
)
