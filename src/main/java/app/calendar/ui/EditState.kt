/*
 * Dialog state for editing: the stored event, the form being edited from it, and the error text.
 */
package app.calendar.ui

import ru.drabetra.klubochek.data.models.Event

public data class EditState(
    public val event: Event,
    public val form: EventForm,
    public val error: String?
) : EventDialogState() {

    public override fun toString(): String {
        return "Edit(event=" + event + ", form=" + form + ", error=" + error + ")"
    }
}
