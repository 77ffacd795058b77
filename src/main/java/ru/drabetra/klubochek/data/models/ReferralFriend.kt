package ru.drabetra.klubochek.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Запись «приглашённый друг» в реферальном блоке.
 * `joinedAt` — «вступил …», `purchasedAt` — «купил …».
 */
@Serializable
data class ReferralFriend(
    @SerialName("displayName")
    val name: String = "Друг",
    val status: String,
    @SerialName("createdAt")
    val joinedAt: String = "",
    // Плейсхолдер «аватара»; опционален.
    val avatarEmoji: String? = null,
    val purchasedAt: String? = null,
)
