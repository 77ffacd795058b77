/*
 * Wraps repository getNotes as a no-argument suspend function returning the full note list.
 */
package app.notes

import ru.drabetra.klubochek.data.models.Note

internal class LoadNotesCall(private val viewModel: NotesViewModel) : suspend () -> List<Note> {
    override suspend fun invoke(): List<Note> {
        return viewModel.repo.getNotes()
    }
}
