/*
 * Saves an edit of one note remotely, then mirrors it into viewModel.notes, refreshes the visible
 * content state and reports the outcome to callback. The callback runs last in both paths: true
 * after a successful update, false after emitError.
 */
package app.notes

import errors.toUserMessage
import kotlinx.coroutines.CoroutineScope
import ru.drabetra.klubochek.data.models.UpdateNoteRequest
import app.format.SuccessResult as ContentState
import app.util.suspendRunCatching as suspendCatching
import java.time.Instant

internal class UpdateNoteAction(
    private val viewModel: NotesViewModel,
    private val noteId: String,
    private val request: UpdateNoteRequest,
    private val callback: (Boolean) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        suspendCatching {
            viewModel.repo.updateNote(noteId, request)
        }.onSuccess {
            // The local timestamp is an ISO-8601 string taken from Instant.now, not a value
            // returned by updateNote.
            val now = Instant.now().toString()
            viewModel.notes = viewModel.notes.map { n ->
                if (n.id != noteId) return@map n
                // Null fields in the request keep the note's current values, so a request with
                // only pinned set changes just the pin flag and updatedAt.
                n.copy(
                    title = request.title ?: n.title,
                    content = request.content ?: n.content,
                    pinned = request.pinned ?: n.pinned,
                    updatedAt = now,
                )
            }
            val s = viewModel.getCurrentContent()
            // With no current content state the list is still updated, the event logged and the
            // callback called.
            if (s != null) {
                viewModel._uiState.value = ContentState(
                    s.copy(
                        filteredNotes = viewModel.filterNotes(viewModel.notes, s.query, s.sortOrder),
                        notes = viewModel.notes,
                        message = "Заметка сохранена",
                    )
                )
            }
            viewModel.logger.logEvent("note_updated", mapOf("noteId" to noteId))
            callback(true)
        }.onFailure { e ->
            viewModel.emitError(
                e.toUserMessage(
                    "Заметка не найдена — возможно, удалена",
                    "Модуль «Личные заметки» выключен владельцем",
                )
            )
            // viewModel.notes is not touched on failure, so the local list keeps its previous
            // values.
            callback(false)
        }
    }
}
