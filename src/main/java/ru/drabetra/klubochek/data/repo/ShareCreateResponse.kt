/*
 * Decoded share-creation result: a required token, with an expiry string that becomes null when
 * absent.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class ShareCreateResponse(
    val token: String,
    val expiresAt: String? = null,
)
