/*
 * Serializable request body for changing a family's name or emoji; both fields default to null.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class UpdateFamilyRequest(
    val name: String? = null,
    val emoji: String? = null,
)
