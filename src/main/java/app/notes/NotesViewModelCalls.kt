package app.notes

import app.remote.NotesRepository
import app.support.AppCacheDirs
import java.io.File
import kotlinx.coroutines.coroutineScope
import ru.drabetra.klubochek.data.models.Note

/*
 * The calls NotesViewModel and NoteAction make under names the first commit doesn't declare:
 * each runs the action class that does the work.
 */

/** Loads the notes; state is the screen shown before (null on the first load). */
internal suspend fun loadNotes(viewModel: NotesViewModel, state: GoalState?) =
    coroutineScope { RefreshNotesAction(viewModel, state)(this) }

/** Sends a pin change made locally; note is the note before the change, put back on failure. */
internal suspend fun togglePinNote(viewModel: NotesViewModel, noteId: String, pinned: Boolean, note: Note) =
    coroutineScope { TogglePinNoteAction(viewModel, noteId, pinned, note)(this) }

/** Deletes a note removed locally; previous is the list put back on failure. */
internal suspend fun deleteNote(viewModel: NotesViewModel, noteId: String, onDone: () -> Unit, previous: List<Note>) =
    coroutineScope { DeleteNoteAction(viewModel, noteId, { onDone() }, previous)(this) }

// The repository's text helpers are companion functions; the share actions call them on the instance.
internal fun NotesRepository.csvEscape(text: String): String = NotesRepository.csvEscape(text)
internal fun NotesRepository.escapeMarkdown(text: String): String = NotesRepository.escapeMarkdown(text)
internal fun NotesRepository.formatDate(isoDate: String): String = NotesRepository.formatDate(isoDate)

/** The folder the shared note files are written to (cacheDir/exports, which the FileProvider serves). */
internal val AppCacheDirs.dir: File get() = exportsDir

/** The logging parameters for one key and value. */
internal fun app.coroutines.CoroutineHelper.paramsOf(key: String, value: String): Map<String, String> = mapOf(key to value)
