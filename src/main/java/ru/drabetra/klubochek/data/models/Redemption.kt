package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/**
 * Decoding fails if a field without a default is missing; memberId, status and confirmedAt may be
 * absent.
 */
@Serializable
data class Redemption(
    val id: String,
    val rewardTitle: String,
    val rewardEmoji: String,
    val costRp: Int,
    val createdAt: String,
    val member: RedemptionMember,
    /**
     * ID члена, чьё желание. Как и id внутри [member], может отсутствовать.
     */
    val memberId: String? = null,
    /**
     * Статус желания; если поле не пришло, считается PENDING.
     */
    val status: String = "PENDING",
    val confirmedAt: String? = null,
)
