/*
 * Serializable messenger entry; only `messenger` is required, so absent keys decode to null or
 * false.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class MessengerDto(
    val messenger: String,
    val title: String? = null,
    val chatId: String? = null,
    val enabled: Boolean = false,
    val botConfigured: Boolean = false,
    val botName: String? = null,
)
