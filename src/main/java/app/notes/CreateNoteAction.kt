/*
 * Creates a note through the repository. On success it appends the note to the view model's list,
 * rebuilds the visible state from the current query and sort order, tracks analytics and calls the
 * callback with true. On failure it passes a mapped user message to the view model's error and
 * calls the callback with false.
 */
package app.notes

import app.coroutines.CoroutineHelper
import app.core.safeCall
import app.format.SuccessResult
import app.functions.ErrorMapper
import kotlinx.coroutines.CoroutineScope
import ru.drabetra.klubochek.data.models.CreateNoteRequest

internal class CreateNoteAction(
    private val viewModel: NotesViewModel,
    private val request: CreateNoteRequest,
    private val callback: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = safeCall(CreateNoteCall(viewModel, request))
        result.onSuccess { createdNote ->
            viewModel.notes = viewModel.notes + createdNote
            // With no current state, the list still grows and analytics and the callback still
            // run, but the screen state is not replaced.
            val state = viewModel.currentState()
            if (state != null) {
                viewModel.uiStateHolder.value = SuccessResult(
                    state.copy(
                        filteredNotes = viewModel.filterNotes(viewModel.notes, state.query, state.sortOrder),
                        notes = viewModel.notes,
                        message = "Заметка создана",
                    )
                )
            }
            viewModel.analytics.track("note_created", CoroutineHelper.paramsOf("noteId", createdNote.id))
            callback(true)
        }
        val throwable = result.exceptionOrNull()
        if (throwable != null) {
            viewModel.error(
                ErrorMapper.toUserMessage(
                    throwable,
                    "Заметка не найдена — возможно, удалена",
                    "Модуль «Личные заметки» выключен владельцем",
                )
            )
            callback(false)
        }
    }
}
