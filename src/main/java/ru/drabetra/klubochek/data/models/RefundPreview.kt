/*
 * Serializable refund preview with an availability flag, an optional reason and optional amounts.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/**
 * Defaults let absent JSON keys still decode.
 */
@Serializable
data class RefundPreview(
    val available: Boolean = false,
    val reason: String? = null,
    val refundKopecks: Long? = null,
    val refundRub: Double? = null,
    val remainingDays: Int? = null,
)
