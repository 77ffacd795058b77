/*
 * The form state in which a debt form is visible, with an optional error; its text form prints as
 * "Shown".
 */
package app.ui.budget

data class ShownState(
    val form: DebtForm,
    val error: String?
) : FormState() {
    override fun toString(): String = "Shown(form=$form, error=$error)"
}
