/*
 * Serializable request to link a messenger chat, with enabled required in the primary constructor.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class MessengerConnectRequest(
    val messenger: String,
    val chatId: String? = null,
    val enabled: Boolean,
) {
    /**
     * Two-argument shortcut taking a non-null chatId and always setting enabled to true.
     */
    constructor(messenger: String, chatId: String) : this(messenger, chatId, true)
}
