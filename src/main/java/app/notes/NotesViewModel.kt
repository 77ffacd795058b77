/*
 * Keeps the full notes list in a plain field and the screen state in a state flow, and derives the
 * shown, filtered and sorted list from them. Loading starts in init through refresh, which needs
 * an authenticated session. Search and sort changes take effect only once the state is a success.
 * NoteAction writes notes and _uiState directly, so the field and the published state must be
 * updated together.
 */
package app.notes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.NotesRepository
import app.logging.AppLogger
import app.session.SessionManager
import app.session.Authenticated
import app.format.SuccessResult
import app.format.UiState
import app.support.AppCacheDirs
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.Note
import ru.drabetra.klubochek.data.models.CreateNoteRequest
import ru.drabetra.klubochek.data.models.UpdateNoteRequest
import ui.goals.GoalActionRouter

@HiltViewModel
class NotesViewModel @Inject constructor(
    internal val repo: NotesRepository,
    internal val session: SessionManager,
    internal val logger: AppLogger,
    internal val cacheDirs: AppCacheDirs,
) : ViewModel() {

    internal val _uiState = MutableStateFlow<UiState<NoteScreenState>>(UiState.Loading)
    val uiState: StateFlow<UiState<NoteScreenState>> = _uiState.asStateFlow()

    internal val _events = MutableStateFlow<NoteEvent>(NoteEvent.Idle)
    val events: MutableStateFlow<NoteEvent> = _events

    @JvmField
    internal var notes: List<Note> = emptyList()

    init {
        refresh()
    }

    fun refresh() {
        val state = session.authState.value as? Authenticated
        if (state == null) {
            _uiState.value = UiState.Error("Сессия неактивна — войдите снова")
            return
        }

        // An existing success state is kept and marked as loading, so the old list stays visible
        // during a reload. Only when there is no prior content does the screen drop back to
        // Loading. The prior content is also handed to loadNotes.
        val current = getCurrentContent()
        _uiState.value = current?.let { UiState.Success(it.copy(isLoading = true)) } ?: UiState.Loading

        viewModelScope.launch {
            loadNotes(this@NotesViewModel, current)
        }
    }

    fun search(query: String) {
        val current = getCurrentContent() ?: return
        // Filtering always starts from the full notes list, not the one currently shown, so
        // widening a query brings back notes that an earlier query hid.
        val filtered = filterNotes(notes, query, current.sortOrder)
        _uiState.value = UiState.Success(current.copy(filteredNotes = filtered, query = query))
    }

    fun setFilter(filter: String?) {
        val current = getCurrentContent() ?: return
        _uiState.value = UiState.Success(current.copy(message = filter))
    }

    @JvmName("getCurrentContent")
    internal fun getCurrentContent(): NoteScreenState? {
        return (_uiState.value as? SuccessResult)?.data
    }

    internal fun filterNotes(list: List<Note>, query: String, sort: NoteSortOrder): List<Note> {
        // Example: the query "  milk " trims to "milk" and matches a note titled "Buy Milk" or one
        // whose body contains "MILK". A blank query keeps every note and only sorts.
        val normalized = query.trim()
        val filteredByQuery = if (normalized.isEmpty()) list else list.filter {
            it.title.contains(normalized, ignoreCase = true) ||
                it.content.contains(normalized, ignoreCase = true)
        }
        val sortedComparator = when (sort) {
            NoteSortOrder.UPDATED -> NoteOrderComparator(this, 0)
            NoteSortOrder.CREATED -> NoteOrderComparator(this, 1)
            NoteSortOrder.PINNED_FIRST -> NoteTieBreakComparator(NoteDateComparator(), this)
        }
        return filteredByQuery.sortedWith(sortedComparator)
    }

    internal fun parseInstant(value: String): Instant {
        return try {
            Instant.parse(value)
        } catch (_: Throwable) {
            // A timestamp that fails to parse becomes the epoch instant instead of throwing, so
            // callers always get a value rather than an exception.
            Instant.EPOCH
        }
    }

    // The names the screen's actions and the Java callers use for the members above.
    @JvmField
    internal val eventHolder: MutableStateFlow<NoteEvent> = _events
    internal val uiStateHolder get() = _uiState
    internal val analytics get() = logger
    internal fun currentState(): GoalState? = getCurrentContent()
    internal fun currentData(): GoalState? = getCurrentContent()
    internal fun error(message: String) = setFilter(message)
    internal fun emitError(message: String) = setFilter(message)

    /** Sorts the notes anew; the shown notes are filtered from all notes with the current query. */
    fun changeSort(sort: NoteSortOrder) {
        // The new order is applied to the full list with the stored query and saved in the state.
        // The analytics event is logged even when no success state exists and nothing is resorted.
        val data = getCurrentContent()
        if (data != null) {
            _uiState.value = SuccessResult(data.copy(filteredNotes = filterNotes(notes, data.query, sort), sortOrder = sort))
        }
        logger.logEvent("notes_sort_changed", mapOf("sort" to sort.name))
    }

    fun createNote(request: CreateNoteRequest, onDone: (Boolean) -> Unit) {
        // The action is invoked with the launched coroutine's scope as its argument.
        viewModelScope.launch { CreateNoteAction(this@NotesViewModel, request, onDone)(this) }
    }

    fun updateNote(note: Note, request: UpdateNoteRequest, onDone: (Boolean) -> Unit) = GoalActionRouter(this, note, 2).invoke(request, onDone)

    companion object {
        /** The instant a note's timestamp sorts by (the comparators call it). */
        @JvmStatic
        fun sortKey(viewModel: NotesViewModel, value: String): Instant = viewModel.parseInstant(value)
    }
}
