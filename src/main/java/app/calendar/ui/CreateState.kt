/*
 * Dialog state for a new event: the form being filled and its error text.
 */
package app.calendar.ui

public data class CreateState(
    public val form: EventForm,
    public val error: String?
) : EventDialogState() {

    public override fun toString(): String {
        return "Create(form=" + form + ", error=" + error + ")"
    }
}
