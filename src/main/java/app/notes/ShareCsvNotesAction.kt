/*
 * Builds a semicolon-separated CSV export of the given notes, writes it to a fixed file in the
 * view model's cache directory and reports the outcome through viewModel.events. The whole
 * build-and-write runs inside suspendCatching, so an exception from formatting, escaping or
 * writing the file reaches onFailure as an ErrorResult instead of leaving invoke.
 */
package app.notes

import errors.toUserMessage
import kotlinx.coroutines.CoroutineScope
import ru.drabetra.klubochek.data.models.Note
import app.util.suspendRunCatching as suspendCatching
import java.io.File

internal class ShareCsvNotesAction(
    private val viewModel: NotesViewModel,
    private val notes: List<Note>,
) : suspend (CoroutineScope) -> Unit {
    /** The form NotesSearchAction (Java) builds it in, with the unused completion of a coroutine frame. */
    constructor(viewModel: NotesViewModel, notes: List<Note>, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, notes)

    override suspend fun invoke(scope: CoroutineScope) {
        suspendCatching {
            val repo = viewModel.repo
            val csv = buildString {
                // A UTF-8 byte order mark goes first, marking the text as UTF-8 for readers that
                // look for one.
                append('\uFEFF')
                // Header cells go through the same csvEscape as data cells, and this column order
                // must match the order of the fields list below.
                append(listOf("Заголовок", "Содержание", "Закреплена", "Обновлено", "Создано").joinToString(";") { repo.csvEscape(it) })
                append("\r\n")
                // Each note yields one CRLF-terminated row, so two notes give three lines
                // including the header.
                notes.forEach { note ->
                    val fields = listOf(
                        note.title,
                        note.content,
                        if (note.pinned) "да" else "нет",
                        repo.formatDate(note.updatedAt),
                        repo.formatDate(note.createdAt),
                    )
                    append(fields.joinToString(";") { repo.csvEscape(it) })
                    append("\r\n")
                }
            }
            val dir = viewModel.cacheDirs.dir
            dir.mkdirs()
            // The name is fixed and writeText overwrites, so each export replaces the previous
            // file.
            val file = File(dir, "klubochek-notes.csv")
            file.writeText(csv, Charsets.UTF_8)
            file
        }.onSuccess { file ->
            viewModel.events.value = SuccessResult(file, mimeType = "text/csv", title = "Поделиться заметками (.csv)")
            // Logged only after the event is set; count is the number of notes passed in.
            viewModel.logger.logEvent("notes_share_csv", mapOf("count" to notes.size.toString()))
        }.onFailure { e ->
            viewModel.events.value = ErrorResult(
                e.toUserMessage(
                    "Заметка не найдена — возможно, удалена",
                    "Модуль «Личные заметки» выключен владельцем",
                )
            )
        }
    }
}
