package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/**
 * Either credential may be null; only confirmPhrase must be supplied to construct or decode.
 */
@Serializable
data class SubscriptionRefundRequest(
    val password: String? = null,
    val stepUpCode: String? = null,
    // Required on the wire: always encoded and must be present when decoding.
    val confirmPhrase: String,
) {
    // Two-argument form fills in the fixed confirmation phrase.
    constructor(password: String?, stepUpCode: String?) : this(password, stepUpCode, "ОТКАЗАТЬСЯ")
}
