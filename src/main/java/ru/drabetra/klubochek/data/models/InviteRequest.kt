/*
 * Serializable invite payload holding an email and a role that defaults to ADULT when not given.
 */
package ru.drabetra.klubochek.data.models

import app.model2.Role2 as Role
import kotlinx.serialization.Serializable

@Serializable
data class InviteRequest(
    val email: String,
    val role: Role = Role.ADULT,
)
