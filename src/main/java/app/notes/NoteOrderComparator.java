/*
 * Note comparator with three modes chosen by kind. Kinds 0 and 1 compare sortKey values from the
 * view model for updatedAt or createdAt, with the arguments swapped so newer sorts first. Kind 2
 * defers to a wrapped comparator and breaks its ties by parsing updatedAt as an Instant.
 */
package app.notes;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.comparisons.ComparisonsKt;
import app.remote.NotesRepository;

import java.time.Instant;
import java.util.Comparator;

import ru.drabetra.klubochek.data.models.Note;

public final class NoteOrderComparator implements Comparator {
    /**
     * 0 and 1 come from the view-model constructor; the comparator constructor always sets 2.
     */
    public final int kind;
    public final Object delegate;

    public NoteOrderComparator(Comparator comparator, NotesRepository notesRepository) {
        this.kind = 2;
        this.delegate = comparator;
    }

    public NoteOrderComparator(NotesViewModel viewModel, int kind) {
        this.kind = kind;
        this.delegate = viewModel;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                Note note = (Note) a;
                Note note2 = (Note) b;
                String updatedAt2 = note2.updatedAt;
                NotesViewModel notesViewModel = (NotesViewModel) this.delegate;
                // b's key comes first, so larger keys sort earlier.
                return ComparisonsKt.compareValues(NotesViewModel.sortKey(notesViewModel, updatedAt2), NotesViewModel.sortKey(notesViewModel, note.updatedAt));
            }
            case 1: {
                Note note3 = (Note) a;
                Note note4 = (Note) b;
                String createdAt2 = note4.createdAt;
                NotesViewModel notesViewModel2 = (NotesViewModel) this.delegate;
                return ComparisonsKt.compareValues(NotesViewModel.sortKey(notesViewModel2, createdAt2), NotesViewModel.sortKey(notesViewModel2, note3.createdAt));
            }
            default: {
                int compare = ((Comparator) this.delegate).compare(a, b);
                if (compare == 0) {
                    // Tie-break by update time, newest first; unparsable dates count as the epoch
                    Note noteB = (Note) b;
                    Object updatedB;
                    // Catching Throwable also covers a null or malformed timestamp, which becomes
                    // a failure marker instead of an exception.
                    try {
                        updatedB = Instant.parse(noteB.updatedAt);
                    } catch (Throwable th) {
                        updatedB = ResultKt.createFailure(th);
                    }
                    Comparable comparableB = (Comparable) (updatedB instanceof Result.Failure ? Instant.EPOCH : updatedB);
                    Note noteA = (Note) a;
                    Object updatedA;
                    try {
                        updatedA = Instant.parse(noteA.updatedAt);
                    } catch (Throwable th2) {
                        updatedA = ResultKt.createFailure(th2);
                    }
                    // b is passed first, so a note at 1970-01-01T00:00:01Z sorts before one whose
                    // date fell back to the epoch.
                    compare = ComparisonsKt.compareValues(comparableB, (Comparable) (updatedA instanceof Result.Failure ? Instant.EPOCH : updatedA));
                }
                return compare;
            }
        }
    }
}
