/*
 * Orders notes by their pinned value with the arguments swapped, reversing natural order; equal
 * pinned values compare as ties.
 */
package app.notes;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import ru.drabetra.klubochek.data.models.Note;

// Pinned notes first
public final class NoteDateComparator implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Note) b).pinned, ((Note) a).pinned);
    }
}
