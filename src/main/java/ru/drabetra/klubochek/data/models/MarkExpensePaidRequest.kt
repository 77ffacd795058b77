/*
 * Serializable request body carrying one required flag for whether an expense is paid.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class MarkExpensePaidRequest(
    val paid: Boolean
)
