package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/**
 * requireUser throws when the user is absent; a missing hasPassword field decodes as true.
 */
@Serializable
data class MeResponse(
    @JvmField val user: User? = null,
    val families: List<FamilyListItem> = emptyList(),
    @JvmField val activeFamily: Family? = null,
    val incomingInvitations: List<Invitation> = emptyList(),
    val demoAccount: Boolean = false,
    val demoEnabled: Boolean = false,
    val hasPassword: Boolean = true
) {
    /** Returns the session user, failing if the response carries none. */
    fun requireUser(): User = requireNotNull(user) { "MeResponse без пользователя в активной сессии" }
}
