/*
 * Edit target pairing an existing transaction with its form and optional error.
 */
package app.ui.budget

import ru.drabetra.klubochek.data.models.Transaction

data class TransactionEditState(
    val transaction: Transaction,
    val form: TransactionForm,
    val error: String?
) : TransactionTarget()
