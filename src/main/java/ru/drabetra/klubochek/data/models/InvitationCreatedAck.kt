/*
 * Serializable result of creating an invitation, with an optional mailFailed flag.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
public data class InvitationCreatedAck(public val invitation: Invitation? = null, public val mailFailed: Boolean? = null) {
    /**
     * Leaves mailFailed null.
     */
    constructor(invitation: Invitation) : this(invitation = invitation, mailFailed = null)
}
