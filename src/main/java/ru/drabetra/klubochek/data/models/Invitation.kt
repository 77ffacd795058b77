/*
 * Serializable invitation record in which only id is required; status defaults to PENDING and
 * every other field defaults to null.
 */
package ru.drabetra.klubochek.data.models

import app.model2.Role2
import kotlinx.serialization.Serializable

@Serializable
public data class Invitation(
    public val id: String,
    public val family: InvitationFamily? = null,
    public val inviter: UserRef? = null,
    public val email: String? = null,
    public val role: Role2? = null,
    public val status: String = "PENDING",
    public val token: String? = null,
    public val expiresAt: String? = null,
    public val targetRegistered: Boolean? = null,
    public val acceptedAt: String? = null,
    public val declinedAt: String? = null,
) {
    /**
     * Builds an invitation from id, email and role only; family, inviter and all later fields keep
     * their defaults.
     */
    constructor(id: String, email: String?, role: Role2?) : this(id = id, family = null, inviter = null, email = email, role = role)
}
