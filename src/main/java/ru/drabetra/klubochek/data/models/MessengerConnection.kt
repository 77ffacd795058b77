/*
 * Serializable settings for one messenger link; only platform is required when decoding.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessengerConnection(
    @SerialName("messenger")
    val platform: String,
    val title: String? = null,
    val chatId: String = "",
    val enabled: Boolean = false,
    val botConfigured: Boolean = false,
    val botName: String? = null
)
