/*
 * Pairs a BudgetScope with a category that may be null.
 */
package app.ui.budget

data class BudgetFilters(
    val scope: BudgetScope,
    val category: String?
)
