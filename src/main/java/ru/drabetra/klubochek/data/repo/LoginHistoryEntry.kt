/*
 * Serializable record where only id and createdAt have no defaults, so decoding fails without
 * them; success defaults to true.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class LoginHistoryEntry(
    val id: String,
    val success: Boolean = true,
    val stage: String? = null,
    val ip: String? = null,
    val device: String? = null,
    val createdAt: String,
)
