/*
 * Member display data for a redemption; a missing id decodes as null.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class RedemptionMember(
    val id: String? = null,
    val displayName: String,
    val avatarEmoji: String,
)
