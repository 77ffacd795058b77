/*
 * Serializable list entry for one family with the member's role; active falls back to false when
 * the JSON omits that key.
 */
package ru.drabetra.klubochek.data.models

import app.model2.Role2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FamilyListItem(
    @SerialName("id") val id: String,
    @SerialName("name") val name: String,
    @SerialName("emoji") val emoji: String,
    @SerialName("role") val role: Role2,
    @SerialName("active") val active: Boolean = false,
)
