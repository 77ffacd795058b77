/*
 * Serializable body with the same fields as TwoFactorCodeRequest: a required code plus an optional
 * password and stepUpCode.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class TwoFactorDisableRequest(
    val code: String,
    val password: String? = null,
    val stepUpCode: String? = null,
)
