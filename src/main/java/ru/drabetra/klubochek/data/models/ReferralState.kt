package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/**
 * Реферальный блок:
 *   `code` — код приглашения;
 *   `discountPercent` — процент скидки;
 *   `friends` — приглашённые друзья.
 */
@Serializable
data class ReferralState(
    val code: String,
    val discountPercent: Int = 20,
    val friends: List<ReferralFriend> = emptyList(),
)
