/*
 * Runs either the pin toggle or the delete for one note as a no-argument callback, with the kind
 * field choosing which. Both branches first change the view model's notes list. When the screen is
 * in a success state, they then republish it with the filtered list recomputed. Last, they launch
 * the server call in the view model's scope.
 */
package app.notes

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.format.UiState
import java.time.Instant
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.Note

// kind 0 toggles the pin of the note, any other kind deletes it.
internal class NoteAction(
    private val viewModel: NotesViewModel,
    private val note: Note,
    private val state: MutableState<Note?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val targetId = note.id
                // The note is looked up again by id, so the toggle flips the latest pinned value
                // in the list rather than the copy held here. If the note is gone, nothing
                // changes, but the state is still cleared.
                val current = viewModel.notes.firstOrNull { it.id == targetId }
                if (current != null) {
                    val nextPinned = !current.pinned
                    // Optimistic update; the server call follows.
                    val optimistic = current.copy(pinned = nextPinned, updatedAt = Instant.now().toString())
                    viewModel.notes = viewModel.notes.map { if (it.id == targetId) optimistic else it }
                    viewModel.getCurrentContent()?.let { contentAfterToggle ->
                        viewModel._uiState.value = UiState.Success(
                            contentAfterToggle.copy(
                                filteredNotes = viewModel.filterNotes(viewModel.notes, contentAfterToggle.query, contentAfterToggle.sortOrder),
                                notes = viewModel.notes,
                            ),
                        )
                    }
                    viewModel.viewModelScope.launch {
                        togglePinNote(viewModel, targetId, nextPinned, current)
                    }
                }
                state.value = null
            }
            else -> {
                // Unlike the pin branch, the state is not cleared here. Clearing is handed to
                // deleteNote as a callback, together with the list as it was before the removal.
                val onDeleted = { state.value = null }
                val targetId = note.id
                val previous = viewModel.notes
                viewModel.notes = previous.filter { it.id != targetId }
                viewModel.getCurrentContent()?.let { contentAfterDelete ->
                    viewModel._uiState.value = UiState.Success(
                        contentAfterDelete.copy(
                            filteredNotes = viewModel.filterNotes(viewModel.notes, contentAfterDelete.query, contentAfterDelete.sortOrder),
                            notes = viewModel.notes,
                        ),
                    )
                }
                viewModel.viewModelScope.launch {
                    deleteNote(viewModel, targetId, onDeleted, previous)
                }
            }
        }
    }
}
