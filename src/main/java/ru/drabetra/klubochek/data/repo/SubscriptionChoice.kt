package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

/** Данные для выбора действия с подпиской. */
@Serializable data class SubscriptionChoice(
    val isPayer: Boolean = false,
    val remainingDays: Int = 0,
    val refundAvailable: Boolean = false,
    val refundRub: Double? = null,
    val adultCandidates: List<DeleteCandidate> = emptyList(),
)
