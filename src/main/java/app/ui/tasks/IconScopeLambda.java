/*
 * Restart block that calls the ContextMenuOption composable again with the arguments it captured.
 * This lets the runtime recompose that one option without its parent. From its two arguments
 * invoke reads only the Composer. It forwards icon, label, onClick, tint, enabled, the recomputed
 * changed flags and flags.
 */
package app.ui.tasks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import kotlin.Unit;

public final class IconScopeLambda implements TwoArgFunction {

    /**
     * Passed unchanged as the last argument to ContextMenuOption.
     */
    public final int flags;
    /**
     * Selects the switch branch. Both branches make the same call.
     */
    public final int kind;
    public final ImageVector icon;
    public final String label;
    public final ZeroArgFunction onClick;
    public final long tint;
    public final boolean enabled;
    /**
     * Changed mask captured from the call that is being restarted.
     */
    public final int changed;

    /**
     * The constructor order differs from the field order: kind is the last parameter.
     */
    public IconScopeLambda(ImageVector icon, String label, ZeroArgFunction onClick, long tint, boolean enabled, int changed, int flags, int kind) {
        this.kind = kind;
        this.icon = icon;
        this.label = label;
        this.onClick = onClick;
        this.tint = tint;
        this.enabled = enabled;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
            {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // Sets the low bit of the captured mask and normalizes it with updateChangedFlags,
                // the runtime helper for masks that are reused on restart.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                String label = this.label;
                boolean enabled = this.enabled;
                int flags = this.flags;
                TasksScreenKt.ContextMenuOption(icon, label, onClick, tint, enabled, composer, updateChangedFlags, flags);
                return Unit.INSTANCE;
            }
            default:
            {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                String label = this.label;
                boolean enabled = this.enabled;
                int flags = this.flags;
                TasksScreenKt.ContextMenuOption(icon, label, onClick, tint, enabled, composer, updateChangedFlags, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
