/*
 * Reloads all notes from the repository and rebuilds the screen state. It keeps the query, sort
 * order and message from the previous state passed in as note. On failure that previous state
 * stays with loading cleared and the mapped error as its message. If there was no previous state,
 * an ErrorResult is shown alone.
 */
package app.notes

import app.coroutines.CoroutineHelper
import app.core.safeCall
import app.format.ErrorResult
import app.format.SuccessResult
import app.functions.ErrorMapper
import kotlinx.coroutines.CoroutineScope

internal class RefreshNotesAction(
    private val viewModel: NotesViewModel,
    private val note: GoalState?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = safeCall(LoadNotesCall(viewModel))
        result.onSuccess { notes ->
            viewModel.notes = notes
            // With no previous state, the defaults are an empty query, UPDATED order and a null
            // message.
            val query = note?.query ?: ""
            val sortOrder = note?.sortOrder ?: NoteSortOrder.UPDATED
            val filteredNotes = viewModel.filterNotes(notes, query, sortOrder)
            viewModel.uiStateHolder.value = SuccessResult(
                GoalState(filteredNotes, viewModel.notes, query, sortOrder, false, note?.message)
            )
            // Logs the loaded count as a string, for example "3" for three notes.
            viewModel.analytics.log("notes_refreshed", CoroutineHelper.paramsOf("count", notes.size.toString()))
        }
        val throwable = result.exceptionOrNull()
        if (throwable != null) {
            val mapError = ErrorMapper.toUserMessage(
                throwable,
                "Заметка не найдена — возможно, удалена",
                "Модуль «Личные заметки» выключен владельцем",
            )
            // Keep the previous screen if there was one, otherwise show the error alone.
            val state = note?.copy(isLoading = false, message = mapError)
            viewModel.uiStateHolder.value = if (state != null) SuccessResult(state) else ErrorResult(mapError)
        }
    }
}
