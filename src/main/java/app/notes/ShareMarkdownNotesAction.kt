/*
 * Renders the given notes as one Markdown document, writes it to a fixed file in the cache
 * directory and posts a SuccessResult or ErrorResult to viewModel.events. The summary header
 * counts from the unsorted list, while the per-note sections follow the order from
 * NoteOrderComparator with SortBy.DATE_DESC. Any exception during the build or the write becomes
 * an ErrorResult through the onFailure branch of suspendCatching.
 */
package app.notes

import errors.toUserMessage
import kotlinx.coroutines.CoroutineScope
import ru.drabetra.klubochek.data.models.Note
import app.util.suspendRunCatching as suspendCatching
import java.io.File

internal class ShareMarkdownNotesAction(
    private val viewModel: NotesViewModel,
    private val notes: List<Note>,
) : suspend (CoroutineScope) -> Unit {
    /** The form NotesSearchAction (Java) builds it in, with the unused completion of a coroutine frame. */
    constructor(viewModel: NotesViewModel, notes: List<Note>, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, notes)

    override suspend fun invoke(scope: CoroutineScope) {
        suspendCatching {
            val repo = viewModel.repo
            val sorted = notes.sortedWith(NoteOrderComparator(SortBy.DATE_DESC, repo))
            val md = buildString {
                append("# Личные заметки — Клубочек\r\n")
                append("\r\n")
                append("Всего заметок: ${notes.size}\r\n")
                val pinnedCount = notes.count { it.pinned }
                // The pinned line is omitted when no note is pinned; with five notes, two of them
                // pinned, the header shows a total of 5 and pinned 2.
                if (pinnedCount > 0) append("Закреплено: $pinnedCount\r\n")
                append("\r\n")
                append("---\r\n")
                append("\r\n")
                sorted.forEach { note ->
                    val prefix = if (note.pinned) "📌 " else ""
                    append("## $prefix${repo.escapeMarkdown(note.title)}\r\n")
                    append("\r\n")
                    val body = note.content
                    // Blank bodies are skipped entirely, so a note without content goes straight
                    // from its heading to its metadata line.
                    if (body.isNotBlank()) {
                        // The body is escaped first, then its CRLF pairs become LF and surrounding
                        // whitespace is trimmed, while the document's own lines end with CRLF.
                        append(repo.escapeMarkdown(body).replace("\r\n", "\n").trim())
                        append("\r\n")
                        append("\r\n")
                    }
                    // The italic metadata line repeats the pin state and both dates as formatted
                    // by repo.formatDate, and every section then closes with a horizontal rule.
                    append("_Закреплена: ${if (note.pinned) "да" else "нет"} · обновлена ${repo.formatDate(note.updatedAt)} · создана ${repo.formatDate(note.createdAt)}_\r\n")
                    append("\r\n")
                    append("---\r\n")
                    append("\r\n")
                }
            }
            val dir = viewModel.cacheDirs.dir
            dir.mkdirs()
            // The fixed name together with writeText means each export overwrites the previous
            // Markdown file.
            val file = File(dir, "klubochek-notes.md")
            file.writeText(md, Charsets.UTF_8)
            file
        }.onSuccess { file ->
            viewModel.events.value = SuccessResult(file, mimeType = "text/markdown", title = "Поделиться заметками (.md)")
            viewModel.logger.logEvent("notes_share_md", mapOf("count" to notes.size.toString()))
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
