/*
 * Serializable availability flag with optional sbpUrl and reason; absent keys decode as
 * unavailable with nulls.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class SbpQrAck(
    val available: Boolean = false,
    val sbpUrl: String? = null,
    val reason: String? = null,
)
