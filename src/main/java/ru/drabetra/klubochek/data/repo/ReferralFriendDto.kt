/*
 * One invited friend entry: displayName is required, absent optional fields decode as null.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class ReferralFriendDto(
    val displayName: String,
    val avatarEmoji: String? = null,
    val status: String? = null,
    val createdAt: String? = null,
)
