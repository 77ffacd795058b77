/*
 * Feedback result: the ticket number is read from the "ticket" key, and absent flags decode as
 * false.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeedbackResponse(
    /** Присвоенный номер тикета; может быть null. */
    @SerialName("ticket") val ticketNumber: Int? = null,
    val emailDelivered: Boolean = false,
    val accepted: Boolean = false,
)
