/*
 * Same fields as CopyWeekAck; any counter absent from input decodes as 0.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class CopyWeekResponse(
    val copied: Int = 0,
    val skipped: Int = 0,
    val sourceCount: Int = 0,
)
