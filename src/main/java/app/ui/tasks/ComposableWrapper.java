/*
 * A callback shared by three TasksScreenKt composables and chosen by kind: 0 re-runs TasksScreen,
 * 1 re-runs TemplateRow, and any other value re-runs TaskCard. The three Object slots are cast to
 * the chosen function's parameter types on each call, so the constructor arguments must match what
 * that kind expects. Each branch passes the saved changedFlags, with the lowest bit set and run
 * through updateChangedFlags, in place of the composer's Integer.
 */
package app.ui.tasks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import core.NoResult;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import lists.ListState;
import ru.drabetra.klubochek.data.models.MeResponse;
import ru.drabetra.klubochek.data.models.Task;
import ru.drabetra.klubochek.data.models.TaskTemplate;

public final class ComposableWrapper implements TwoArgFunction {
    public final int kind;
    public final Object argument;
    public final Object argument2;
    public final Object argument3;
    public final int changedFlags;

    /**
     * The constructor takes the flags as the fourth argument and the kind as the fifth, the
     * reverse of how the fields are listed.
     */
    public ComposableWrapper(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.argument = obj;
        this.argument2 = obj2;
        this.argument3 = obj3;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Integer changed = (Integer) p1;
        Composer composer = (Composer) p0;
        switch (kind) {
            case 0: {
                // The incoming Integer is only dereferenced, which throws NullPointerException on
                // null; its value is not used.
                changed.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // This kind requires a MeResponse in argument, a ListState in argument2 and a
                // TasksViewModel in argument3; any mismatch throws ClassCastException.
                ListState state = (ListState) this.argument2;
                TasksViewModel viewModel = (TasksViewModel) this.argument3;
                TasksScreenKt.TasksScreen((MeResponse) argument, state, viewModel, composer, updateChangedFlags);
                return NoResult.INSTANCE;
            }
            case 1: {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Both callbacks must be ZeroArgFunction and are passed in argument2, then
                // argument3 order.
                TasksScreenKt.TemplateRow((TaskTemplate) argument, (ZeroArgFunction) this.argument2, (ZeroArgFunction) this.argument3, composer,
                        updateChangedFlags);
                return NoResult.INSTANCE;
            }
            // Every kind other than 0 and 1 lands here, so an unexpected kind value renders a
            // TaskCard and needs a Task in argument.
            default: {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TasksScreenKt.TaskCard((Task) argument, (ZeroArgFunction) this.argument2, (ZeroArgFunction) this.argument3, composer, updateChangedFlags);
                return NoResult.INSTANCE;
            }
        }
    }
}
