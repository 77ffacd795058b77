/*
 * Restart lambda that re-invokes the lists body with the filter data and the two callbacks it
 * captured. This lets the composer redraw that body on its own.
 */
package app.listdetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterRowContent implements Function2 {
    public final int kind;
    public final ListsData filter;
    public final Function1 onSelect;
    public final Function1 onToggle;
    /**
     * Flags recorded from the original call. These flags, not the value passed to invoke, shape
     * the re-invoked call.
     */
    public final int changedFlags;

    public FilterRowContent(ListsData filter, Function1 onSelect, Function1 onToggle, int changedFlags, int kind) {
        this.kind = kind;
        this.filter = filter;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        ((Integer) changed).intValue();
        switch (this.kind) {
            case 0:
            default:
                // Sets the lowest bit before passing the recorded flags through
                // updateChangedFlags. Every kind value takes this same path.
                int localChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ListsScreenKt.ListsBody(this.filter, this.onSelect, this.onToggle, composer, localChanged);
                return Unit.INSTANCE;
        }
    }
}
