/*
 * Serializable request body pairing a reset token with the new password, both sent together.
 */
package ru.drabetra.klubochek.core.auth

import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordRequest(
    val token: String,
    val password: String
)
