/*
 * Serializable request body carrying a new list item's text.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/**
 * Quantity is optional and defaults to null.
 */
@Serializable
data class CreateListItemRequest(val text: String, val qty: Int? = null)
