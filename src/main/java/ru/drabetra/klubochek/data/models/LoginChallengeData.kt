/*
 * Login challenge payload: token defaults to null, and steps defaults to empty when absent.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class LoginChallengeData(
    val token: String? = null,
    val steps: List<String> = emptyList(),
)
