package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class AcceptInvitationAck(
    val joined: Boolean = false,
    val family: Family? = null,
    val familyId: String? = null
) {
    // Built locally, an acknowledgement counts as joined; a missing field in JSON does not.
    constructor() : this(true, null, null)

    /**
     * An empty companion still lets extension members be declared on
     * AcceptInvitationAck.Companion.
     */
    companion object
}
