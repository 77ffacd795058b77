/*
 * Serializable response wrapping one required User; decoding fails when the user key is absent.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class MeMutationResponse(
    val user: User
)
