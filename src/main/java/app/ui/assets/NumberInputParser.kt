/*
 * Cleans raw text and hands the result to onResult; kind picks the rule, and kind 2 and the else
 * branch pass an Int or null instead of a String. The argument must be a String.
 */
package app.ui.assets

import app.functions.OneArgFunction

/** Cleans raw text input before passing it on; [kind] selects the cleaning rule. */
class NumberInputParser(
    val onResult: OneArgFunction,
    val kind: Int,
) : OneArgFunction {
    override fun invoke(s: Any?): Any? {
        when (kind) {
            0 -> {
                val s = s as String
                val raw = s.take(10)
                onResult.invoke(raw)
                return Unit
            }

            1 -> {
                val s = s as String
                val filtered = s.filter { it.isDigit() || it == ',' || it == '.' }
                // Only the first decimal separator is kept
                val sepIdx = filtered.indexOfFirst { it == ',' || it == '.' }
                // For example, "1.2,3a" filters to "1.2,3", the first separator is at index 1, the
                // tail "2,3" keeps only digits, and the result is "1.23".
                val clean = if (sepIdx >= 0) filtered.substring(0, sepIdx + 1) + filtered.substring(sepIdx + 1).filter { it.isDigit() } else filtered
                onResult.invoke(clean)
                return Unit
            }

            2 -> {
                val s = s as String
                // Only the first two digits are parsed, so "123" gives 12, while "60", "00" or
                // input with no digits yields null; the else branch repeats this rule.
                val raw = s.filter { it.isDigit() }.take(2).toIntOrNull()
                onResult.invoke(raw?.takeIf { it in 1..52 })
                return Unit
            }

            3 -> {
                val s = s as String
                onResult.invoke(s.take(10))
                return Unit
            }

            4 -> {
                val s = s as String
                val digits = s.filter { it.isDigit() }.take(6)
                onResult.invoke(digits)
                return Unit
            }

            else -> {
                val s = s as String
                val raw = s.filter { it.isDigit() }.take(2).toIntOrNull()
                onResult.invoke(raw?.takeIf { it in 1..52 })
                return Unit
            }
        }
    }
}
