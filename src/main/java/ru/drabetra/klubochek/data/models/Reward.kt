/*
 * Serializable reward record holding its id, title, emoji and integer costRp.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class Reward(
    val id: String,
    val title: String,
    val emoji: String,
    val costRp: Int,
)
