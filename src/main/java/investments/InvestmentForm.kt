/*
 * Plain holder for every input of the investment form, with one default per field, so
 * InvestmentForm() gives an empty form.
 */
package investments

/**
 * Amounts, rates and dates are kept as String, holding whatever text was entered; nothing here
 * parses or validates them.
 */
data class InvestmentForm(
    val type: String = "",
    val title: String = "",
    val institution: String = "",
    val accountNumber: String = "",
    val invested: String = "",
    val value: String = "",
    val quantity: String = "",
    val unitPrice: String = "",
    val interestRate: String = "",
    val maturityAt: String = "",
    val capitalization: Boolean = false,
    val payoutFrequency: String = "",
    val nextCouponAt: String = "",
    val ticker: String = "",
    val isin: String = "",
    val metal: String = "",
    val currencyCode: String = "",
    val insured: Boolean = false,
    val iis: Boolean = false,
    val notes: String = "",
    val notifyEnabled: Boolean = true,
)
