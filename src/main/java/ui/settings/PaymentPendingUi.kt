/*
 * Holds a pending payment's message, optional link, id, creation time and amounts, along with its
 * subscription plan.
 */
package ui.settings

import app.model2.SubscriptionPlan

data class PaymentPendingUi(
    val message: String,
    @JvmField
    val paymentUrl: String?,
    @JvmField
    val paymentId: String?,
    val createdAt: String?,
    val amountRub: Double?,
    @JvmField
    val plan: SubscriptionPlan,
    @JvmField
    val confirmAmountRub: Int,
)
