/*
 * Pairs a category with its limit and amount spent; every field is required when decoding.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class BudgetOverLimit(
    val category: String,
    val limit: Double,
    val spent: Double,
)
