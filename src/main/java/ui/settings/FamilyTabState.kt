/*
 * Immutable snapshot of the family settings tab: the family, its members, invitations in both
 * directions, and the loading, saving and permission flags.
 */
package ui.settings

import ru.drabetra.klubochek.data.models.FamilyMember
import ru.drabetra.klubochek.data.models.Invitation as FamilyInvitation

import ru.drabetra.klubochek.data.models.Family

data class FamilyTabState(
    val loading: Boolean,
    val family: Family?,
    val members: List<FamilyMember>,
    val outgoingInvitations: List<FamilyInvitation>,
    val incomingInvitations: List<FamilyInvitation>,
    val saving: Boolean,
    @JvmField
    val canManage: Boolean,
    val isOwner: Boolean,
)
