package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/**
 * Same fields as RedeemResponse; absent balance decodes as 0, redemptionId null.
 */
@Serializable
data class RedeemAck(
    val redeemed: Boolean = false,
    val balance: Int = 0,
    val redemptionId: String? = null
) {
    // A plain RedeemAck() counts as redeemed; a missing "redeemed" field still decodes as false.
    constructor() : this(redeemed = true)
}
