/*
 * Wraps repository createNote as a no-argument suspend function, so safeCall can run it and return
 * the created Note.
 */
package app.notes

import ru.drabetra.klubochek.data.models.CreateNoteRequest
import ru.drabetra.klubochek.data.models.Note

internal class CreateNoteCall(
    private val viewModel: NotesViewModel,
    private val request: CreateNoteRequest,
) : suspend () -> Note {

    override suspend fun invoke(): Note {
        return viewModel.repo.createNote(request)
    }
}
