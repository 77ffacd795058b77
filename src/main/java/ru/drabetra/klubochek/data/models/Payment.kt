/*
 * Serializable payment record; method and paidAt may be null and default to null when absent.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/**
 * amountRub is an Int here, unlike the Double amounts in the debt models.
 */
@Serializable
data class Payment(val id: String,
                   val plan: String,
                   val amountRub: Int,
                   val status: String,
                   val method: String? = null,
                   val createdAt: String,
                   val paidAt: String? = null)
