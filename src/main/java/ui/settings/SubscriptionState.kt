package ui.settings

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
    val pendingPayment: PaymentPendingUi?,
    val paymentFallback: PaymentFallbackUi?,
    val showRefundDialog: Boolean,
    val carriedPaidDays: Int?,
)
