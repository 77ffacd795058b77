/*
 * Holds the values of a transaction form, with the amount kept as raw text. Recurrence fields
 * default to null and applyToSeries to false.
 */
package app.ui.budget

import app.model2.Scope
import app.model2.TransactionType
import java.time.LocalDate

data class TransactionForm(
    val type: TransactionType,
    val amountInput: String,
    val category: String,
    val comment: String,
    val scope: Scope,
    val date: LocalDate,

    val recurrence: String? = null,

    val recurrenceUntil: LocalDate? = null,

    val applyToSeries: Boolean = false
)
