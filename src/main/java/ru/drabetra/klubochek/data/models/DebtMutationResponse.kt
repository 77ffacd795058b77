/*
 * Serializable wrapper with a required debt, so decoding fails if the payload lacks it.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class DebtMutationResponse(
    val debt: Debt,
)
