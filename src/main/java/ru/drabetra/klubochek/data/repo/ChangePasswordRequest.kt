/*
 * Serializable password-change body whose JSON keys, currentPassword and newPassword, differ from
 * the Kotlin property names.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordRequest(
    @SerialName("currentPassword")
    val current: String? = null,
    @SerialName("newPassword")
    val new: String,
    val stepUpCode: String? = null
)
