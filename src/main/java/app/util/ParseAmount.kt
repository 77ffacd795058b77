/*
 * Reads an amount typed into a money field: digits with a comma or a dot as the separator; spaces
 * are ignored. Text that is no number reads as 0.0, which the forms reject as "no amount".
 */
package app.util

fun parseAmount(input: String): Double =
    input.filterNot { it.isWhitespace() }.replace(',', '.').toDoubleOrNull() ?: 0.0

@JvmName("parseAmountOf")
fun String.parseAmount(): Double = parseAmount(this)
