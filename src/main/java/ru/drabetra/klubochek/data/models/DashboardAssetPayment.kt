/*
 * Serializable payment entry: only id and title must appear in the input, and any missing field
 * takes its default.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class DashboardAssetPayment(
    val id: String,
    val title: String,
    val category: String = "",
    val amount: Double = 0.0,
    val dueDate: String? = null,
    val asset: DashboardAssetRef? = null
)
