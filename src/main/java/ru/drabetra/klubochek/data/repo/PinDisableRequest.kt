/*
 * Serializable request in which pin, password and stepUpCode are all optional and default to null.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class PinDisableRequest(
    val pin: String? = null,
    val password: String? = null,
    val stepUpCode: String? = null
)
