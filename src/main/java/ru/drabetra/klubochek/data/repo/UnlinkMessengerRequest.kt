/*
 * Serializable request carrying one messenger name as a string, with no default, so decoding
 * requires it.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class UnlinkMessengerRequest(
    val messenger: String,
)
