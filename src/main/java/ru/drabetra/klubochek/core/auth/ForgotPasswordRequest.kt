/*
 * Serializable request body holding only the email address for a forgotten-password request.
 */
package ru.drabetra.klubochek.core.auth

import kotlinx.serialization.Serializable

@Serializable
data class ForgotPasswordRequest(val email: String)
