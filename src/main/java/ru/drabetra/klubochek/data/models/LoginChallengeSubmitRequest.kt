/*
 * Serializable request body of three required strings: a token, a kind and a value.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class LoginChallengeSubmitRequest(
    val token: String,
    val kind: String,
    val value: String,
)
