/*
 * Resumes NotesRepository.updateNote. It keeps a repository slot, two texts, an UpdateNoteRequest
 * and an ApiClient, and calls updateNote again with itself when resumed.
 */
package app.remote;

import api.ApiClient;
import ru.drabetra.klubochek.data.models.UpdateNoteRequest;

/** Resumes NotesRepository.updateNote. */
public final class UpdateNoteContinuation extends N0.c_2 {
    /**
     * savedRepository is a separate mutable slot; the constructor sets only the final
     * notesRepository.
     */
    public NotesRepository savedRepository; public String savedFirstText; public UpdateNoteRequest savedRequest; public String savedSecondText; public ApiClient savedClient; public Object result; public int label;
    public final NotesRepository notesRepository;
    public UpdateNoteContinuation(NotesRepository notesRepository, N0.c_2 completion) {
        super(completion); this.notesRepository = notesRepository;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // The sign bit is set without clearing the others: label 1 becomes -2147483647.
        this.result = result; this.label |= Integer.MIN_VALUE;
        return this.notesRepository.updateNote(null, null, this);
    }
}
