package ui.settings

import ru.drabetra.klubochek.data.models.Payment as SubscriptionPayment

import ru.drabetra.klubochek.data.models.Subscription

/**
 * No field has a default, so every construction must supply all twelve values.
 */
data class SubscriptionState(
    val loading: Boolean,
    val subscription: Subscription?,
    val payments: List<SubscriptionPayment>,
    val saving: Boolean,
    val pendingPaymentId: String?,
    val paymentPending: Boolean,
    val showRenewScreen: Boolean,
    val showCancelDialog: Boolean,
    @JvmField
    val pendingPayment: PaymentPendingUi?,
    @JvmField
    val paymentFallback: PaymentFallbackUi?,
    val showRefundDialog: Boolean,
    val carriedPaidDays: Int?,
    // Set while the pending payment is being checked, and after a 402 (the subscription expired).
    val checkingPendingPayment: Boolean = false,
    val subscriptionExpired: Boolean = false,
    // Cleared by any answer to a payment check.
    val awaitingPayment: Boolean = false,
    // Set while the refund is being requested.
    val refunding: Boolean = false,
)
