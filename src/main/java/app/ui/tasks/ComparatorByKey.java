/*
 * Compares two objects by a single key chosen at construction, using Kotlin's compareValues, which
 * places null before any non-null value and treats two nulls as equal.
 */
package app.ui.tasks;

import java.time.LocalDate;
import java.util.Comparator;

import kotlin.Pair;
import ru.drabetra.klubochek.data.models.Subtask;
import kotlin.comparisons.ComparisonsKt;

// Kind 0 orders subtasks; any other kind orders pairs by their date.
public final class ComparatorByKey implements Comparator {
    public final int kind;

    public ComparatorByKey(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 0:
                Subtask subtask = (Subtask) a;
                // Both arguments must be Subtask, or the cast throws ClassCastException, and only
                // their positions are compared.
                return ComparisonsKt.compareValues(subtask.getPosition(), ((Subtask) b).getPosition());
            default:
                // Only each pair's second element is read, so pairs with equal dates compare as 0
                // whatever their first elements are.
                return ComparisonsKt.compareValues((LocalDate) ((Pair) a).getSecond(),
                        (LocalDate) ((Pair) b).getSecond());
        }
    }
}
