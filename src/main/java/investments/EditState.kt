/*
 * Holds the state for editing an existing investment: the investment itself, its form and an
 * optional error.
 */
package investments

import investments.InvestmentEditState as AuthViewModel

import ru.drabetra.klubochek.data.models.Investment

data class EditState(
    val investment: Investment,
    val form: InvestmentForm,
    val error: String?,
) : AuthViewModel() {
    override fun toString(): String = "Edit(investment=$investment, form=$form, error=$error)"
}
