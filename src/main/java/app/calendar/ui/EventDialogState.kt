package app.calendar.ui

/*
 * The event dialog's states: hidden, creating (CreateState) or editing (EditState). The files
 * name the hidden state and the two open ones under several names; the aliases below are those
 * names.
 */
sealed class EventDialogState

/** No event dialog is open. */
object DialogHidden : EventDialogState() {
    override fun toString(): String = "Hidden"
}

typealias Idle = DialogHidden
typealias IdleState = DialogHidden
typealias EventDialogHidden = DialogHidden
typealias InitialState = DialogHidden
typealias EventDialogCreate = CreateState
typealias EventDialogEdit = EditState

/** The form the open dialog shows. */
val CreateState.draft: EventForm get() = form
val EditState.draft: EventForm get() = form
