/*
 * Serializable mutation reply: the event is required, while the investment may be absent.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class InvestmentEventMutationResponse(
    val event: InvestmentEvent,
    val investment: Investment? = null
)
