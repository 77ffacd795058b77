/*
 * Serializable payload for updating a list item, with four nullable fields that all default to
 * null.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Through SerialName, position is read and written under the JSON key sortOrder, and the done-only
 * constructor leaves the other three fields null.
 */
@Serializable
data class UpdateListItemRequest(
    val text:      String?  = null,
    val done:      Boolean? = null,
    val qty:       Int?     = null,
    @SerialName("sortOrder")
    val position:  Int?     = null,
) {
    /** Запрос, задающий только done. */
    constructor(done: Boolean?) :
        this(null, done, null, null)
}
