/*
 * Serializable user record whose three fields all have defaults, so absent JSON keys still decode.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class DeleteCandidate(
    val userId: String = "",
    val displayName: String = "",
    val avatarEmoji: String? = null,
)
