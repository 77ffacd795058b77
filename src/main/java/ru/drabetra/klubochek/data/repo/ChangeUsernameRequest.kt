/*
 * Serializable username-change body: newUsername is sent under the JSON key username, and password
 * and stepUpCode are optional.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangeUsernameRequest(
    @SerialName("username")
    val newUsername: String,
    val password: String? = null,
    val stepUpCode: String? = null
)
