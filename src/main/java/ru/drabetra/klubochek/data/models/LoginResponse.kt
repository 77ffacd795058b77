/*
 * Serializable response whose four fields all default to null, so absent keys still decode.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    val user: User? = null,
    val firstLogin: Boolean? = null,
    val demo: Boolean? = null,
    val challenge: LoginChallengeData? = null,
)
