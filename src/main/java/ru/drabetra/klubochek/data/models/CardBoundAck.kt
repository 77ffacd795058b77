/*
 * Decodes a card acknowledgement whose saved card is null when the payload omits it.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class CardBoundAck(
    val card: SavedCard? = null
)
