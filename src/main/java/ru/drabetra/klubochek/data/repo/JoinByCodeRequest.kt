/*
 * Wraps one required invite code in a serializable request type.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class JoinByCodeRequest(val inviteCode: String)
