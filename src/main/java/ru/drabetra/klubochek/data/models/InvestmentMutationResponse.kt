/*
 * Serializable mutation reply wrapping one required investment; decoding fails if it is missing.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class InvestmentMutationResponse(
    val investment: Investment
)
