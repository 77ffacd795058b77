/*
 * Carries the resume state for NotesRepository.createNote. invokeSuspend stores the incoming value
 * in result2, sets the sign bit of label, and calls createNote again with a null request and
 * itself. This object is the only state handed back to the repository.
 */
package app.remote;

import app.coroutines.impl.InterceptedContinuation;
import api.ApiClient;
import ru.drabetra.klubochek.data.models.CreateNoteRequest;

public final class CreateNoteContinuation extends InterceptedContinuation {
    public CreateNoteContinuation(NotesRepository notesRepository, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = notesRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result2 = result;
        // OR with Integer.MIN_VALUE keeps the low 31 bits and makes the int negative, e.g. label 2
        // becomes 0x80000002.
        label |= Integer.MIN_VALUE;
        return owner.createNote(null, this);
    }

    public final NotesRepository owner;
    public ApiClient store;
    public String key;
    public Object result;
    public CreateNoteRequest request;
    public Object result2;
    public int label;
}
