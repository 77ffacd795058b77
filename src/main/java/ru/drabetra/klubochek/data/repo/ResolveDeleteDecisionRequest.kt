/*
 * Serializable request pairing a requestId with a decision; both are required.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class ResolveDeleteDecisionRequest(
    val requestId: String,
    val decision: String,
)
