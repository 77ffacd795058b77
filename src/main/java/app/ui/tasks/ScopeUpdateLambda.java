/*
 * Restart block for StreakAndPendingHeader. When the runtime recomposes that header, invoke calls
 * it again with the captured index, count, enabled, selected and onClick values.
 */
package app.ui.tasks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import kotlin.Unit;

public final class ScopeUpdateLambda implements TwoArgFunction {
    public final int index;
    public final int count;
    public final boolean enabled;
    public final boolean selected;
    public final ZeroArgFunction onClick;
    /**
     * Changed mask captured from the call being restarted.
     */
    public final int changed;

    public ScopeUpdateLambda(int index, int count, boolean enabled, boolean selected, ZeroArgFunction onClick, int changed) {
        this.index = index;
        this.count = count;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        // Sets the low bit and normalizes the mask with updateChangedFlags, so the captured mask
        // can be used for the new call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        TasksScreenKt.StreakAndPendingHeader(index, count, enabled, selected, onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
