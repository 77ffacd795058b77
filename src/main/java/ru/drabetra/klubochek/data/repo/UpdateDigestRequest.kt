/*
 * Serializable digest-settings request; all four fields are nullable and default to null when left
 * out.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class UpdateDigestRequest(
    val enabled: Boolean? = null,
    val channel: String? = null,
    val hour: Int? = null,
    val tz: String? = null,
)
