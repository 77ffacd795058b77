/*
 * Holds raw debt form input: the amount stays as unparsed text and the due date is optional.
 */
package app.ui.budget

import app.model2.DebtDirection
import java.time.LocalDate

data class DebtForm(
    val direction: DebtDirection,
    val debtorName: String,
    val amountInput: String,
    val note: String,
    val dueDate: LocalDate?,
)
