/*
 * Holds incoming and outgoing invitations; a list missing from the payload decodes as empty.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable
import ru.drabetra.klubochek.data.models.Invitation

@Serializable
data class FamilyInvitationsResponse(
    val incoming: List<Invitation> = emptyList(),
    val outgoing: List<Invitation> = emptyList(),
)
