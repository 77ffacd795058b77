package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/**
 * Which purchase products can be offered.
 */
@Serializable
data class PurchaseWindow(
    val monthly: Boolean = false,
    val yearly: Boolean = false
)
