/*
 * Resume holder for NotesRepository.deleteNote. invokeSuspend stores the incoming value in
 * result2, sets label's sign bit and re-enters deleteNote with a null id argument and itself.
 */
package app.remote;

import app.coroutines.impl.InterceptedContinuation;
import api.ApiClient;

public final class NoteReadContinuation extends InterceptedContinuation {
    public NoteReadContinuation(NotesRepository notesRepository, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = notesRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result2 = result;
        // Low 31 bits kept, value made negative.
        label |= Integer.MIN_VALUE;
        return owner.deleteNote(null, this);
    }

    /**
     * Same type as this class; nothing here assigns it.
     */
    public NoteReadContinuation parent;
    public final NotesRepository owner;
    public ApiClient store;
    public String key;
    /**
     * Distinct from result2, which invokeSuspend fills.
     */
    public Object result;
    public String id;
    public Object result2;
    public int label;
}
