/*
 * Serializable payload with one required invitation id, which has no default.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class AcceptInvitationRequest(val invitationId: String)
