/*
 * Immutable snapshot of a payment URL, optional identifiers and SBP flags.
 */
package ui.settings

data class PaymentFallbackUi(
    @JvmField
    val paymentUrl: String,
    @JvmField
    val paymentId: String?,
    @JvmField
    val sbpUrl: String?,
    @JvmField
    val sbpTried: Boolean,
    @JvmField
    val loadingSbp: Boolean,
)
