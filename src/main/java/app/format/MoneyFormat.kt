/*
 * Formats money as ruble strings with a no-break-space group separator and a comma decimal
 * separator, and also as plain dot-separated numbers. Amounts are first rounded to whole kopecks.
 * Whole values print without a fraction and all others with two digits. The formatter instances
 * are shared through the object.
 */
package app.format

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object MoneyFormat {

    val wholeFormat: DecimalFormat
    val fractionFormat: DecimalFormat

    init {
        val symbols =
                DecimalFormatSymbols(Locale("ru", "RU")).apply {
                    groupingSeparator = '\u00A0'
                    decimalSeparator = ','
                }
        wholeFormat = DecimalFormat("#,###", symbols)
        fractionFormat =
                DecimalFormat("#,##0.00", symbols).apply { roundingMode = RoundingMode.HALF_UP }
    }

    @JvmField val decimalFormat: DecimalFormat = fractionFormat

    fun format(amount: Double): String = formatRubles(amount)

    /** e.g. `282 735 ₽` or `5 243,33 ₽` */
    @JvmStatic
    fun formatRubles(amount: Double): String {
        // Rounding happens before the zero check, so -0.004 also yields the zero string with no
        // sign. Example -1500.5: kopecks -150050, so the sign is U+2212, and 50 kopecks are left
        // over, giving "−1 500,50 ₽".
        val kopecks = Math.round(amount * 100.0)
        if (kopecks == 0L) return "0 ₽"

        val sign = if (kopecks < 0) "\u2212" else ""
        val abs = kotlin.math.abs(kopecks)
        val whole = abs / 100

        val numeric =
                if (abs % 100L == 0L) {
                    wholeFormat.format(whole)
                } else {
                    fractionFormat.format(abs / 100.0)
                }
        return "$sign$numeric ₽"
    }

    /** e.g. `5243.33` → `5243.33` (no thousands separators, dot as decimal) */
    @JvmStatic
    fun formatAmountPlain(amount: Double): String {
        val units = Math.round(amount * 100.0)
        val intPart = kotlin.math.abs(units)
        if (intPart % 100 == 0L) {
            return (units / 100).toString()
        }
        // Trailing zeros are stripped, so 5243.5 gives "5243.5".
        val frac = BigDecimal.valueOf(intPart, 2).stripTrailingZeros().toPlainString()
        return if (units < 0) "-$frac" else frac
    }

    fun formatAmount(amount: Double): String = formatAmountPlain(amount)

    /** Plain number with Russian grouping, no currency. */
    fun formatDecimal(value: Double): String {
        // Tests for a whole value by a round trip through Long; 1234.5 fails the test and prints
        // as "1 234,50".
        if (value == value.toLong().toDouble()) {
            return wholeFormat.format(value.toLong())
        }
        return fractionFormat.format(value)
    }
}
