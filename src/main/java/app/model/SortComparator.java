/*
 * Comparator with two modes chosen at construction: mode 0 orders LoginResponseCoroutine items by
 * key ascending, and any other mode orders Note items by sortKey descending, both through
 * PluralForms.compare.
 */
package app.model;

import java.util.Comparator;

import text.PluralForms;

import ru.drabetra.klubochek.data.models.Note;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object second, Object first) {
        // Every mode other than 0 falls to the default and casts both items to Note.
        switch (this.mode) {
            case 0:
                // Ascending by key.
                return PluralForms.compare(((LoginResponseCoroutine) second).key, ((LoginResponseCoroutine) first).key);
            default:
                // Notes in descending order.
                return PluralForms.compare(((Note) first).sortKey, ((Note) second).sortKey);
        }
    }
}
