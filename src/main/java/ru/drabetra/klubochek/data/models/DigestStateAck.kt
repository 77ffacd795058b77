/*
 * Serializable digest state holding settings, a channel list and an enable flag; when a key is
 * missing it decodes to null, empty or false.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class DigestStateAck(
    val digest: DigestSettings? = null,
    val channels: List<DigestChannel> = emptyList(),
    val canEnable: Boolean = false,
)
