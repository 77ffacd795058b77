/*
 * Serializable pair of member ID and role; missing fields decode as empty strings.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class MemberRoleAck(
    val memberId: String = "",
    val role: String = ""
)
