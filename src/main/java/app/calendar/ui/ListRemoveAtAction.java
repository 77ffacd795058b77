/*
 * Builds a new list equal to items without the element at removeIndex and hands it to onResult.
 * items itself is never modified. mode only selects the element type cast: 0 expects String
 * elements, and any other value expects MealProductEntry elements. Both branches walk the list
 * with a running index and copy every element whose position differs from removeIndex.
 */
package app.calendar.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import menu.MealProductEntry;

public final class ListRemoveAtAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final kotlin.jvm.functions.Function1 onResult;
    public final List items;
    public final int removeIndex;

    /**
     * Parameters come in a different order from the fields, index before mode, so callers must
     * follow this signature.
     */
    public ListRemoveAtAction(int removeIndex, int mode, List items, kotlin.jvm.functions.Function1 onResult) {
        this.mode = mode;
        this.onResult = onResult;
        this.items = items;
        this.removeIndex = removeIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                int i = this.removeIndex;
                ArrayList result = new ArrayList();
                Iterator it = this.items.iterator();
                int index = 0;
                while (it.hasNext()) {
                    Object item = it.next();
                    int i2 = index + 1;
                    // index becomes negative only after wrapping past Integer.MAX_VALUE. The
                    // Kotlin helper then throws, so throw null is never reached.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Every element must be a String here; otherwise the cast throws
                    // ClassCastException before the copy finishes.
                    String str = (String) item;
                    // Example: items [a, b, c] with removeIndex 1 gives [a, c]. A negative index
                    // or one of 3 or more matches nothing, so the result is a full copy.
                    if (index != i) {
                        result.add(item);
                    }
                    index = i2;
                }
                // onResult always gets a fresh ArrayList, even when items is empty.
                this.onResult.invoke(result);
                return kotlin.Unit.INSTANCE;
            default:
                int i3 = this.removeIndex;
                ArrayList result2 = new ArrayList();
                Iterator it2 = this.items.iterator();
                int index2 = 0;
                while (it2.hasNext()) {
                    Object item2 = it2.next();
                    int i4 = index2 + 1;
                    if (index2 < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Same rule as the String branch: any element that is not a MealProductEntry
                    // throws ClassCastException.
                    MealProductEntry entry = (MealProductEntry) item2;
                    if (index2 != i3) {
                        result2.add(item2);
                    }
                    index2 = i4;
                }
                this.onResult.invoke(result2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
