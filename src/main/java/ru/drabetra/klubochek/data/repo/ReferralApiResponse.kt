/*
 * Serializable referral payload where only code is required; absent fields take defaults, e.g.
 * discountPercent becomes 20.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class ReferralApiResponse(
    val code: String,
    val discountPercent: Int = 20,
    val discountPending: Boolean = false,
    val invited: List<ReferralFriendDto> = emptyList(),
    val appliesToFamily: Boolean = true,
)
