package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable
import app.model2.SubscriptionPlan
import app.model2.SubscriptionStatus

/**
 * Подписка семьи в том виде, в каком её получает UI. Цены — в копейках
 * ([priceMonthlyKopecks]/[priceYearlyKopecks]).
 */
@Serializable
data class Subscription(
    val status: SubscriptionStatus,
    val plan: SubscriptionPlan? = null,
    // Дата конца оплаченного периода.
    val validUntil: String? = null,
    // Дата конца пробного периода.
    val trialEndsAt: String? = null,
    val autoPay: Boolean = false,
    val payerId: String? = null,
    // С какого дня идут неоплаченные месяцы и сколько их накопилось.
    val unpaidSince: String? = null,
    val unpaidMonths: Int = 0,
    val daysLeft: Int? = null,
    val priceMonthlyKopecks: Int = 35_000,
    val priceYearlyKopecks: Int = 336_000,
    val memberCount: Int = 0,
    val baseMembers: Int = 4,
    // Надбавка за каждого участника сверх [baseMembers], в месяц, в копейках.
    val extraKopecksPerMonth: Int = 10_000,
    // Реферальная скидка в процентах; null — скидки нет.
    val referralDiscountPercent: Int? = null,
    // Привязанная карта.
    val card: SavedCard? = null,
    // История платежей.
    val payments: List<Payment> = emptyList(),
    val paymentsTotal: Int = 0,
    val canPay: Boolean = true,
    val purchaseWindow: PurchaseWindow = PurchaseWindow(),
    val devMode: Boolean = false,
    val refund: RefundPreview? = null,
)
