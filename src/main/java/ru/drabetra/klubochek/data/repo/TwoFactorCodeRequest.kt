/*
 * Serializable body with a required code and an optional password and stepUpCode, both null by
 * default.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class TwoFactorCodeRequest(
    val code: String,
    val password: String? = null,
    val stepUpCode: String? = null,
)
