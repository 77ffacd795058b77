/*
 * Serializable request body whose task order entries are written under the JSON key "items" rather
 * than "orders".
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReorderTaskRequest(
    @SerialName("items") val orders: List<ReorderTaskEntry>
)
