/*
 * Serializable email change request; newEmail is serialized under the name email, and password and
 * stepUpCode default to null.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangeEmailRequest(
    val password: String? = null,
    val stepUpCode: String? = null,
    @SerialName("email") val newEmail: String,
)
