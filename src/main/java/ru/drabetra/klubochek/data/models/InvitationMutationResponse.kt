/*
 * Serializable result pairing an invitation with a mailFailed flag that is null when absent.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class InvitationMutationResponse(
    val invitation: Invitation,
    val mailFailed: Boolean? = null,
)
