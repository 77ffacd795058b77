/*
 * Serializable redemption result whose absent fields decode to false, zero and null by default.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class RedeemResponse(
    val redeemed: Boolean = false,
    val balance: Int = 0,
    val redemptionId: String? = null
)
