/*
 * Serializable payload carrying one required rewardId, so decoding input that lacks it throws an
 * exception.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class RedeemRequest(
    val rewardId: String
)
