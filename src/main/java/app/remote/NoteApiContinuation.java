/*
 * Resumes NotesRepository.getNotes. It records the resumed value and re-enters getNotes with
 * itself, which is getNotes' only argument.
 */
package app.remote;

import api.ApiClient;

/** Resumes NotesRepository.getNotes. */
public final class NoteApiContinuation extends N0.c_2 {
    public String savedText; public ApiClient savedClient; public Object result; public int label;
    public final NotesRepository notesRepository;
    public NoteApiContinuation(NotesRepository notesRepository, N0.c_2 completion) {
        super(completion); this.notesRepository = notesRepository;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // The sign bit is ORed in without clearing other bits: label 2 becomes -2147483646.
        this.result = result; this.label |= Integer.MIN_VALUE;
        return this.notesRepository.getNotes(this);
    }
}
