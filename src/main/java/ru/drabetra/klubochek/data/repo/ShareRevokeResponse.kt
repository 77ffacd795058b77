/*
 * Decoded revoke result, where a missing revoked field decodes as false.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class ShareRevokeResponse(
    val revoked: Boolean = false,
)
