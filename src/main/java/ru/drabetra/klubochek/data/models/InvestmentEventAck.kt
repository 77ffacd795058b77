/*
 * Serializable reply whose event and investment may each be missing, defaulting to null.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class InvestmentEventAck(
    val event: InvestmentEvent? = null,
    val investment: Investment? = null
)
