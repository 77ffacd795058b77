/*
 * Serializable shopping-list entry; the JSON key sortOrder maps to position, and done, qty and
 * position take defaults when absent.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ListItem(
    val id: String,
    val text: String,
    val done: Boolean = false,
    val qty: Int? = null,
    @SerialName("sortOrder") val position: Int = 0,
)
