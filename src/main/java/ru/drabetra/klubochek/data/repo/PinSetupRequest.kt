/*
 * Serializable request that requires pin, while password and stepUpCode may be left null.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class PinSetupRequest(
    val pin: String,
    val password: String? = null,
    val stepUpCode: String? = null
)
