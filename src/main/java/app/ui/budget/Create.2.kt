package app.ui.budget

/**
 * New-transaction target; error is a message to show, or null.
 */
data class Create(
    val form: TransactionForm,
    val error: String?
) : TransactionTarget()
