/*
 * Wraps a single ListItem under the JSON key item.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ListItemResponse(
    val item: ListItem,
)
