/*
 * Serializable family member whose name and avatar may arrive flat or inside a nested user
 * reference; the computed properties check those sources in a fixed order, so callers get non-null
 * values.
 */
package ru.drabetra.klubochek.data.models

import app.model2.Role2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FamilyMember(
    @SerialName("id") val id: String,
    @SerialName("role") val role: Role2,
    @SerialName("user") val user: UserRef? = null,
    @SerialName("joinedAt") val joinedAt: String? = null,
    @SerialName("displayName") val displayName: String? = null,
    @SerialName("avatarEmoji") val avatarEmoji: String? = null,
    @SerialName("rpBalance") val rpBalance: Int = 0,
) {
    /** Плоское поле, если есть, иначе значение из user. */
    val memberDisplayName: String
        get() = displayName ?: user?.displayName ?: ""

    /**
     * Same order as the name, but ends in a fixed emoji instead of an empty string.
     */
    val memberAvatarEmoji: String
        get() = avatarEmoji ?: user?.avatarEmoji ?: "\uD83D\uDC64"

    /**
     * Null whenever no nested user was sent.
     */
    val memberUserId: String?
        get() = user?.id

    // The names the screens read the two fallbacks under.
    val displayNameOrDefault: String get() = memberDisplayName
    val avatarEmojiOrDefault: String get() = memberAvatarEmoji
}
