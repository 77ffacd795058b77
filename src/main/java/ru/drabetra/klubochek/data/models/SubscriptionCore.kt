package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable
import app.model2.SubscriptionPlan
import app.model2.SubscriptionStatus

/**
 * Serializable subscription snapshot. Only [status] is required; every
 * other field falls back to its default when absent.
 */
@Serializable
data class SubscriptionCore(
    val status: SubscriptionStatus,
    val plan: SubscriptionPlan? = null,
    val validUntil: String? = null,
    val autoPay: Boolean = false,
    val payerId: String? = null,
    val unpaidSince: String? = null,
    val unpaidMonths: Int = 0,
    val daysLeft: Int? = null,
    val trialEndsAt: String? = null,
    val priceMonthlyKopecks: Int = 35000,
    val priceYearlyKopecks: Int = 336000,
    val memberCount: Int = 0,
    val baseMembers: Int = 4,
    val extraKopecksPerMonth: Int = 10_000,
    val priceMonthlyRub: Int = 350,
    val priceYearlyRub: Int = 3_360,
    val extraPerMonthRub: Int = 0,
    val carriedPaidDays: Int? = null,
)
