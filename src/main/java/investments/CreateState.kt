/*
 * Holds the state for creating an investment: its type, form and optional error.
 */
package investments

import investments.InvestmentEditState as AuthViewModel

data class CreateState(
    val type: String,
    val form: InvestmentForm,
    val error: String?,
) : AuthViewModel() {
    override fun toString(): String = "Create(type=$type, form=$form, error=$error)"
}
