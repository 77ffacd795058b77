/*
 * Holds limit form input: a category name and the limit amount as unparsed text.
 */
package app.ui.budget

data class LimitForm(
    val category: String,
    val limitInput: String,
)
