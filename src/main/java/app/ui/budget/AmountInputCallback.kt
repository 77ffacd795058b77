package app.ui.budget

import java.time.LocalDate

/** Keeps digits and the first decimal separator; only digits are kept after that separator. */
fun normalizedAmountInput(value: String): String {
    // Signs, spaces and letters are dropped, so the result holds no minus sign; empty input gives
    // an empty string.
    val filtered = buildString {
        value.forEach { char ->
            if (char.isDigit() || char == ',' || char == '.') {
                append(char)
            }
        }
    }
    // Either mark counts as the separator; the first one is kept as typed and later ones are
    // dropped, e.g. "1.2,3a4" becomes "1.234".
    val separatorIndex = filtered.indexOfFirst { it == ',' || it == '.' }
    return if (separatorIndex < 0) {
        filtered
    } else {
        val integerPart = filtered.substring(0, separatorIndex + 1)
        val fractionalPart = buildString {
            filtered.substring(separatorIndex + 1).forEach { char ->
                if (char.isDigit()) append(char)
            }
        }
        "$integerPart$fractionalPart"
    }
}

/** Name input handler; the name is cut to 80 characters. */
fun debtFormNameChange(form: DebtForm, onFormChange: (DebtForm) -> Unit): (String) -> Unit = {
    onFormChange(form.copy(debtorName = it.take(80)))
}

/** Amount input handler; the input is normalized before it is stored. */
fun debtFormAmountChange(form: DebtForm, onFormChange: (DebtForm) -> Unit): (String) -> Unit = { value ->
    onFormChange(form.copy(amountInput = normalizedAmountInput(value)))
}

/** Comment input handler; the comment is cut to 280 characters. */
fun debtFormCommentChange(form: DebtForm, onFormChange: (DebtForm) -> Unit): (String) -> Unit = {
    onFormChange(form.copy(note = it.take(280)))
}

fun debtFormDateChange(form: DebtForm, onFormChange: (DebtForm) -> Unit): (LocalDate) -> Unit = { date ->
    onFormChange(form.copy(dueDate = date))
}
