/*
 * Serializable body for updating a user profile and its display preferences; every field defaults
 * to null, so a caller can fill in just a subset.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class UpdateProfileRequest(
    val displayName: String? = null,
    val avatarEmoji: String? = null,
    val dashboardWidgets: List<String>? = null,
    val hideInviteCard: Boolean? = null,
    val accentColor: String? = null,
    val themeMode: String? = null,
    val density: String? = null,
    val welcomeSeen: Boolean? = null,
    val hintsEnabled: Boolean? = null,
)
