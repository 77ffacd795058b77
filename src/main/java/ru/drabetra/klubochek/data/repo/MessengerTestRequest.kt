/*
 * Serializable payload carrying a single required messenger string.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class MessengerTestRequest(val messenger: String)
