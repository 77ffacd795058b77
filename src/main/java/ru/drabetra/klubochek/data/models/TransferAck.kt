/*
 * Serializable acknowledgement of a transfer.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class TransferAck(val transferred: Boolean = false) {
    /**
     * Calling with no arguments gives transferred = true, whereas the primary constructor's
     * default is false.
     */
    constructor() : this(true)
}
