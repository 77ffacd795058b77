/*
 * Immutable snapshot of a payment URL, optional identifiers and SBP flags.
 */
package ui.settings

data class PaymentFallbackUi(
    val paymentUrl: String,
    val paymentId: String?,
    val sbpUrl: String?,
    val sbpTried: Boolean,
    val loadingSbp: Boolean,
)
