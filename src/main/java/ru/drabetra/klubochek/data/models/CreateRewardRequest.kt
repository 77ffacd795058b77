/*
 * Serializable reward-creation payload carrying a title, an emoji and an integer costRp.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class CreateRewardRequest(
    val title: String,
    val emoji: String,
    val costRp: Int
)
