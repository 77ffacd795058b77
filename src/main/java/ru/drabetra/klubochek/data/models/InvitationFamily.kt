/*
 * Serializable family summary with a required name and emoji and an id that may be null.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class InvitationFamily(
    val id: String? = null,
    val name: String,
    val emoji: String,
)
