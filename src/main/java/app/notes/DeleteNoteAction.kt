/*
 * Deletes one note by id through the repository. On success only the screen message changes,
 * analytics records the id and onResult gets true. On failure the note list is reset to
 * fallbackNotes, the filtered list is rebuilt with the current query and sort order, and the
 * mapped error becomes the message. onResult then gets false.
 */
package app.notes

import app.coroutines.CoroutineHelper
import app.core.safeCall
import app.format.SuccessResult
import app.functions.ErrorMapper
import kotlinx.coroutines.CoroutineScope
import ru.drabetra.klubochek.data.models.Note

internal class DeleteNoteAction(
    private val viewModel: NotesViewModel,
    private val noteId: String,
    private val onResult: (Boolean) -> Unit,
    private val fallbackNotes: List<Note>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = safeCall(DeleteNoteCall(viewModel, noteId))
        result.onSuccess {
            // On success, viewModel.notes and filteredNotes are left untouched. A null current
            // state skips the screen update but not the analytics or the callback.
            val state = viewModel.currentState()
            if (state != null) {
                viewModel.uiStateHolder.value = SuccessResult(state.copy(message = "Заметка удалена"))
            }
            viewModel.analytics.track("note_deleted", CoroutineHelper.paramsOf("noteId", noteId))
            onResult(true)
        }
        val throwable = result.exceptionOrNull()
        if (throwable != null) {
            // Put back the list as it was before the deletion.
            viewModel.notes = fallbackNotes
            val state = viewModel.currentState()
            if (state != null) {
                viewModel.uiStateHolder.value = SuccessResult(
                    state.copy(
                        filteredNotes = viewModel.filterNotes(viewModel.notes, state.query, state.sortOrder),
                        notes = viewModel.notes,
                        message = ErrorMapper.toUserMessage(
                            throwable,
                            "Заметка не найдена — возможно, удалена",
                            "Модуль «Личные заметки» выключен владельцем",
                        ),
                    )
                )
            }
            onResult(false)
        }
    }
}
