package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class RegisterRequest(
    val username: String,
    val displayName: String,
    val email: String,
    val password: String,
    val inviteCode: String? = null,
    val referralCode: String? = null,
    val promoCode: String? = null,
    // Always sent; defaults to true when built in code
    @Required val consent: Boolean = true,
)
