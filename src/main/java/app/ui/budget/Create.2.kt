/*
 * Creation target holding the form and an optional error message.
 */
package app.ui.budget

data class NewTransactionTarget(
    val form: TransactionForm,
    val error: String?
) : TransactionTarget()
