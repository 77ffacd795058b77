/*
 * Wraps ShoppingList entries under key lists, decoding a missing key as empty.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ListsResponse(
    val lists: List<ShoppingList> = emptyList(),
)
