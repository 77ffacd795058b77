/*
 * Serializable acknowledgement of account deletion; every field has a default, so keys absent from
 * decoded input fall back to false or null.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountAck(
    val deleted: Boolean = false,
    val familyDeleted: Boolean = false,
    val pending: Boolean = false,
    val requestId: String? = null,
    val expiresAt: String? = null,
    val executeAt: String? = null,
    val needsAdultConfirmation: Boolean = false,
)
