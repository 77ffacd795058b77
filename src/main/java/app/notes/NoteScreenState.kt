package app.notes

import ru.drabetra.klubochek.data.models.Note

/*
 * The notes screen's state and its share event: missing from the first commit, written from their
 * callers. The screen state stands under several names (GoalState, NoteScreenState, NoteListState);
 * the event is UiState here, and ShareResult / NoteEvent to other callers.
 */

/** What the notes screen shows: the filtered and sorted notes, all notes, the query, the sort, loading and a pending message. */
data class GoalState(
    @JvmField val filteredNotes: List<Note>,
    @JvmField val notes: List<Note>,
    @JvmField val query: String,
    @JvmField val sortOrder: NoteSortOrder,
    @JvmField val isLoading: Boolean,
    @JvmField val message: String?,
) {
    /** The query under the name the search callbacks read it by. */
    val searchQuery: String get() = query
}

typealias NoteScreenState = GoalState
typealias NoteListState = GoalState

/** The share event: none (NoEvent), a file being written (Loading), a file ready (SuccessResult), or an error (ErrorResult). */
abstract class UiState {
    companion object {
        val Idle: UiState get() = NoEvent
    }
}

typealias ShareResult = UiState
typealias NoteEvent = UiState
typealias LoadingState = Loading

/** No share event pending. */
object NoEvent : UiState() {
    override fun toString(): String = "Idle"
}

/** Orders the shared notes: newest created first (NoteOrderComparator breaks ties by the update time). */
object SortBy {
    @JvmField
    val DATE_DESC: Comparator<Note> = compareByDescending { note: Note ->
        runCatching { java.time.Instant.parse(note.createdAt) }.getOrDefault(java.time.Instant.EPOCH)
    }
}
