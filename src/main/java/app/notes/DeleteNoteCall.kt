/*
 * Wraps repository deleteNote for one id as a suspend function for safeCall.
 */
package app.notes

internal class DeleteNoteCall(
    private val viewModel: NotesViewModel,
    private val noteId: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.repo.deleteNote(noteId)
    }
}
