/*
 * Serializable request body holding only the email address to which verification is resent.
 */
package ru.drabetra.klubochek.core.auth

import kotlinx.serialization.Serializable

@Serializable
data class ResendVerificationRequest(val email: String)
