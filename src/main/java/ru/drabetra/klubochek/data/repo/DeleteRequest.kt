/*
 * Serializable request record in which only id must be present; every other field defaults to
 * null.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.drabetra.klubochek.data.models.UserRef

@Serializable
data class DeleteRequest(
    val id: String,
    val user: UserRef? = null,
    val status: String? = null,
    val requestedAt: String? = null,
    val expiresAt: String? = null,
    @SerialName("executeAt") val scheduledFor: String? = null,
)
