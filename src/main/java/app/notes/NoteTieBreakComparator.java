/*
 * Compares notes by pinned value first and, only on a tie, by updatedAt sort keys from the view
 * model with newest first.
 */
package app.notes;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import ru.drabetra.klubochek.data.models.Note;

public final class NoteTieBreakComparator implements Comparator {
    public final NoteDateComparator primary;
    public final NotesViewModel viewModel;

    public NoteTieBreakComparator(NoteDateComparator comparator, NotesViewModel notesViewModel) {
        this.primary = comparator;
        this.viewModel = notesViewModel;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Any nonzero primary result wins, so pinned order is never overridden by dates.
        int cmp = this.primary.compare(a, b);
        if (cmp != 0) {
            return cmp;
        }
        Note noteB = (Note) b;
        // b's key is passed first, reversing order so larger sort keys come earlier.
        return ComparisonsKt
                .compareValues(NotesViewModel.sortKey(this.viewModel, noteB.updatedAt),
                        NotesViewModel.sortKey(this.viewModel, ((Note) a).updatedAt));
    }
}
