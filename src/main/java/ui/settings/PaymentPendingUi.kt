package ui.settings

import app.model2.SubscriptionPlan

/**
 * amountRub may be null or fractional, while confirmAmountRub is always a whole number.
 */
data class PaymentPendingUi(
    val message: String,
    val paymentUrl: String?,
    val paymentId: String?,
    val createdAt: String?,
    val amountRub: Double?,
    val plan: SubscriptionPlan,
    val confirmAmountRub: Int,
)
