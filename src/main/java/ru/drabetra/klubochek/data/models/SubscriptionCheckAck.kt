/*
 * Serializable result of a subscription check; absent fields take defaults.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/**
 * The bank fields stay null when absent, unlike status and applied.
 */
@Serializable
data class SubscriptionCheckAck(
    val status: String = "",
    val applied: Boolean = false,
    val bankStatus: String? = null,
    val bankUnreachable: Boolean? = null,
)
