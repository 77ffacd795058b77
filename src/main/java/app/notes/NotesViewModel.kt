package app.notes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.NotesRepository
import app.logging.AppLogger
import app.session.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.Note

@HiltViewModel
class NotesViewModel @Inject constructor(
    internal val repo: NotesRepository,
    internal val session: SessionManager,
    internal val logger: AppLogger
) : ViewModel() {

    internal val _uiState = MutableStateFlow<UiState<NoteScreenState>>(UiState.Loading)
    val uiState: StateFlow<UiState<NoteScreenState>> = _uiState.asStateFlow()

    internal val _events = MutableStateFlow<NoteEvent>(NoteEvent.Idle)
    val events: StateFlow<NoteEvent> = _events.asStateFlow()

    internal var notes: List<Note> = emptyList()

    init {
        refresh()
    }

    /**
     * Loading notes needs an Authenticated session. Any other auth state shows an error and starts
     * no load.
     */
    fun refresh() {
        val state = session.authState.value as? AuthState.Authenticated
        if (state == null) {
            _uiState.value = UiState.Error("Сессия неактивна — войдите снова")
            return
        }

        val current = getCurrentContent()
        // Existing content stays on screen with loading = true. Only the first refresh, run from
        // init before any Success exists, falls back to the bare Loading state.
        _uiState.value = current?.let { UiState.Success(it.copy(loading = true)) } ?: UiState.Loading

        viewModelScope.launch {
            loadNotes(this@NotesViewModel, current)
        }
    }

    fun search(query: String) {
        // Does nothing unless the screen already holds Success content.
        val current = getCurrentContent() ?: return
        // Filters the full notes list rather than the shown items, so widening a query after
        // narrowing it brings notes back.
        val filtered = filterNotes(notes, query, current.sort)
        _uiState.value = UiState.Success(current.copy(items = filtered, query = query))
    }

    fun setFilter(filter: String?) {
        val current = getCurrentContent() ?: return
        _uiState.value = UiState.Success(current.copy(toast = filter))
    }

    internal fun getCurrentContent(): NoteScreenState? {
        return (_uiState.value as? UiState.Success)?.data
    }

    internal fun filterNotes(list: List<Note>, query: String, sort: NoteSortOrder): List<Note> {
        // The query is trimmed, so a blank or whitespace-only query keeps every note, though still
        // sorted.
        val normalized = query.trim()
        val filteredByQuery = if (normalized.isEmpty()) list else list.filter {
            it.title.contains(normalized, ignoreCase = true) ||
                it.content.contains(normalized, ignoreCase = true)
        }
        val sortedComparator = when (sort) {
            NoteSortOrder.PINNED_FIRST -> NoteOrderComparator(this, 0)
            NoteSortOrder.DATE -> NoteOrderComparator(this, 1)
            NoteSortOrder.TITLE -> NoteTieBreakComparator(NoteBaseComparator(), this)
        }
        return filteredByQuery.sortedWith(sortedComparator)
    }

    /**
     * Never throws. Any parse failure yields Instant.EPOCH instead.
     */
    internal fun parseInstant(value: String): Instant {
        return try {
            Instant.parse(value)
        } catch (_: Throwable) {
            Instant.EPOCH
        }
    }
}
