/*
 * Turns each text change into a new copy of the limit form passed to setTargetState. Each call
 * changes one field of the form it was built with: the category, or a cleaned limit amount.
 */
package app.ui.budget

private class AmountInputHandler(
    private val setTargetState: (LimitForm) -> Unit,
    private val formState: LimitForm,
    private val state: Int
) : (String) -> Unit {
    override operator fun invoke(value: String) {
        // 0 — поле категории, иначе — поле суммы лимита
        when (state) {
            0 -> setTargetState(formState.copy(category = value))
            else -> {
                // Keeps only digits, commas and dots, so "1 2a3,4" becomes "123,4".
                val digits = buildString {
                    value.forEach { ch ->
                        if (ch.isDigit() || ch == ',' || ch == '.') append(ch)
                    }
                }
                // После первого разделителя оставляем только цифры
                val separatorIndex = digits.indexOfFirst { it == ',' || it == '.' }
                // Example: "12,5.3,0" splits into head "12," and tail "530", which gives "12,530".
                val normalized = if (separatorIndex >= 0) {
                    val head = digits.substring(0, separatorIndex + 1)
                    val tail = digits.substring(separatorIndex + 1).filter(Char::isDigit)
                    head + tail
                } else {
                    digits
                }
                setTargetState(formState.copy(limitInput = normalized))
            }
        }
    }
}
