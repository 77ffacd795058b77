/*
 * Wraps one ShoppingList under the JSON key list.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ListResponse(
    val list: ShoppingList,
)
