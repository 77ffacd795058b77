/*
 * Holds the raw input of an expense form, with numbers and dates kept as unparsed strings and
 * notifications on by default.
 */
package app.ui.assets

data class ExpenseForm(
    val category: String = "",
    val title: String = "",
    val amount: String = "",
    val dueDate: String = "",
    val recurrence: String = "",
    val note: String = "",
    val quantityLiters: String = "",
    val fullTank: Boolean = false,
    val odometerKm: String = "",
    val notifyEnabled: Boolean = true,
)
