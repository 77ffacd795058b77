/*
 * A callback that re-runs one of two TasksScreenKt composables that share the same inputs, a
 * TasksData and a OneArgFunction: kind 0 calls FiltersRow and any other kind calls
 * AssigneeFilterChip. The composer's Integer is only unboxed, which acts as a null check, and the
 * callee receives the saved flags with the lowest bit set.
 */
package app.ui.tasks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import core.NoResult;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;

public final class ComposableWrapperPair implements TwoArgFunction {
    public final int kind;
    public final TasksData holder;
    public final OneArgFunction content;
    public final int changedFlags;

    /**
     * The third argument is the saved changed flags and the fourth is the kind.
     */
    public ComposableWrapperPair(TasksData data, OneArgFunction function, int i, int i2) {
        this.kind = i2;
        this.holder = data;
        this.content = function;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        switch (kind) {
            case 0: {
                // For example, saved flags of 0 become 1 before updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                TasksScreenKt.FiltersRow(holder, content, composer, updateChangedFlags);
                return NoResult.INSTANCE;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                TasksScreenKt.AssigneeFilterChip(holder, content, composer, updateChangedFlags);
                return NoResult.INSTANCE;
            }
        }
    }
}
