/*
 * Sends a pin or unpin update for one note and then rebuilds the visible content state from
 * viewModel.notes. The local list is not changed on success. On failure the entry with noteId is
 * replaced by the note passed in, returning the list to that note's state, and the UI is refreshed
 * with an error message.
 */
package app.notes

import errors.toUserMessage
import kotlinx.coroutines.CoroutineScope
import ru.drabetra.klubochek.data.models.Note
import ru.drabetra.klubochek.data.models.UpdateNoteRequest
import app.format.SuccessResult as ContentState
import app.util.suspendRunCatching as suspendCatching

internal class TogglePinNoteAction(
    private val viewModel: NotesViewModel,
    private val noteId: String,
    private val pinned: Boolean,
    private val note: Note,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        suspendCatching {
            // Only pinned is sent; title and content are null in the request.
            viewModel.repo.updateNote(noteId, UpdateNoteRequest(title = null, content = null, pinned = pinned))
        }.onSuccess {
            // When getCurrentContent returns null the UI state is left alone, but the event is
            // still logged.
            val s = viewModel.getCurrentContent()
            if (s != null) {
                viewModel._uiState.value = ContentState(
                    s.copy(
                        filteredNotes = viewModel.filterNotes(viewModel.notes, s.query, s.sortOrder),
                        notes = viewModel.notes,
                        message = if (pinned) "Заметка закреплена" else "Заметка откреплена",
                    )
                )
            }
            viewModel.logger.logEvent("note_pin_toggled", mapOf("noteId" to noteId, "pinned" to pinned.toString()))
        }.onFailure { e ->
            viewModel.notes = viewModel.notes.map { if (it.id == noteId) note else it }
            val s = viewModel.getCurrentContent()
            if (s != null) {
                viewModel._uiState.value = ContentState(
                    s.copy(
                        filteredNotes = viewModel.filterNotes(viewModel.notes, s.query, s.sortOrder),
                        notes = viewModel.notes,
                        message = e.toUserMessage(
                            "Заметка не найдена — возможно, удалена",
                            "Модуль «Личные заметки» выключен владельцем",
                        ),
                    )
                )
            }
        }
    }
}
