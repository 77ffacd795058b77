/*
 * Serializable body naming one invitation to decline, by its id.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class DeclineInvitationRequest(val invitationId: String)
