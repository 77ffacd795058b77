/*
 * Serializable result with three optional strings, each left null when its field is missing.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class TwoFactorSetup(
    val secret: String? = null,
    val otpauth: String? = null,
    val qr: String? = null,
)
