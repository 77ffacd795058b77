/*
 * Restart block that calls DueBadge again with the captured text and enabled flag when the runtime
 * recomposes that badge. invoke uses only the Composer from its arguments.
 */
package app.ui.tasks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.functions.TwoArgFunction;
import kotlin.Unit;

public final class TextScopeLambda implements TwoArgFunction {
    public final int kind;
    public final String text;
    public final boolean enabled;
    public final int changed;

    /**
     * The parameters arrive as changed, kind, text, enabled, which differs from the field order.
     */
    public TextScopeLambda(int changed, int kind, String text, boolean enabled) {
        this.kind = kind;
        this.text = text;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        // Both kind branches make the same DueBadge call.
        switch (kind) {
            case 0:
            {
                // Sets the low bit and normalizes with updateChangedFlags before the call, as the
                // other restart blocks do.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                TasksScreenKt.DueBadge(text, enabled, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default:
            {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                TasksScreenKt.DueBadge(text, enabled, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
