/*
 * Restart lambda for two dropdown composables: variant 0, built by the constructor taking the
 * label first, reruns chefDropdown; variant 1, taking the list first, reruns assigneeDropdown with
 * the same stored arguments.
 */
package menu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import app.functions.Function1;
import app.functions.Function2;
import app.ui.tasks.TaskEditDialogKt;
import stdlib.Unit;

public final class SwitchingLambda implements Function2 {
    public final int variant;
    public final String label;
    public final List items;
    public final Function1 content;
    public final int changedFlags;

    /**
     * The overload is chosen by argument order, so swapping the first two arguments switches which
     * dropdown is rerun.
     */
    public SwitchingLambda(String label, List items, Function1 content, int changedFlags) {
        this.variant = 0;
        this.label = label;
        this.items = items;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    public SwitchingLambda(List items, String key, Function1 itemContent, int changedFlags) {
        this.variant = 1;
        this.items = items;
        this.label = key;
        this.content = itemContent;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object $changed) {
        int variant = this.variant;
        Composer $composer = (Composer) composer;
        ((Integer) $changed).intValue();
        switch (variant) {
            case 0:
                // The stored flags, with the lowest bit set, pass through updateChangedFlags, so
                // the rerun uses the original call's flags and not the incoming ones.
                MealEditComponents.chefDropdown(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), content, $composer, label, items);
                return Unit.INSTANCE;
            default:
                int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                TaskEditDialogKt.assigneeDropdown(i, content, $composer, label, items);
                return Unit.INSTANCE;
        }
    }
}
