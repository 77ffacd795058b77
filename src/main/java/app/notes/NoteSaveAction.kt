/*
 * Serves as the save button's click handler. It checks the title, marks the dialog as saving, and
 * passes a create or update request built from the trimmed form values to the matching callback.
 */
package app.notes

import androidx.compose.runtime.MutableState
import ru.drabetra.klubochek.data.models.CreateNoteRequest
import ru.drabetra.klubochek.data.models.UpdateNoteRequest

internal class NoteSaveAction(
    private val onDismiss: () -> Unit,
    private val onUpdate: (UpdateNoteRequest, () -> Unit) -> Unit,
    private val onCreate: (CreateNoteRequest, () -> Unit) -> Unit,
    private val titleState: MutableState<String>,
    private val titleErrorState: MutableState<String?>,
    private val savingState: MutableState<Boolean>,
    private val bodyState: MutableState<String>,
    private val pinnedState: MutableState<Boolean>,
    private val isEdit: Boolean,
) : () -> Unit {
    override fun invoke() {
        // A blank title sets the error and returns before the saving check, so the message appears
        // even while a request is in flight.
        if (titleState.value.isBlank()) {
            titleErrorState.value = "Введите заголовок заметки"
            return
        }
        // This guard stops a second request from a repeated click that arrives before the button
        // recomposes as disabled.
        if (savingState.value) return
        savingState.value = true
        // Values are trimmed only here; for example, "  Milk " is sent as "Milk".
        val title = titleState.value.trim()
        val body = bodyState.value.trim()
        val pinned = pinnedState.value
        // finish is handed to the callback, so the dialog closes only if that callback invokes it.
        val finish = { onDismiss() }
        if (isEdit) {
            onUpdate(UpdateNoteRequest(title, body, pinned), finish)
        } else {
            onCreate(CreateNoteRequest(title, body, pinned), finish)
        }
    }
}
