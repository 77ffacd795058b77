/*
 * Serializable digest settings in which absent keys decode as disabled, hour 8, and null timezone,
 * channel and last-sent values.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class DigestSettings(
    val enabled: Boolean = false,
    val hour: Int = 8,
    val tz: String? = null,
    val channel: String? = null,
    val lastSentAt: String? = null,
    val lastSentDay: String? = null,
)
