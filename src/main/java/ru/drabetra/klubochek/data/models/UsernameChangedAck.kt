/*
 * Serializable username-change acknowledgement; absent JSON fields decode as false and empty.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class UsernameChangedAck(
    val changed: Boolean = false,
    val username: String = "",
)
