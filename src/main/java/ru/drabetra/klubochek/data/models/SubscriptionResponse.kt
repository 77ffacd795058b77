/*
 * Serializable subscription payload where only subscription is required; absent keys decode as
 * payable, with no card, no payments and no refund preview.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionResponse(
    val subscription: SubscriptionCore,
    val referralDiscountPercent: Int? = null,
    val canPay: Boolean = true,
    val purchaseWindow: PurchaseWindow = PurchaseWindow(),
    val devMode: Boolean = false,
    val card: SavedCard? = null,
    val paymentsTotal: Int = 0,
    val payments: List<Payment> = emptyList(),
    val refund: RefundPreview? = null,
)
