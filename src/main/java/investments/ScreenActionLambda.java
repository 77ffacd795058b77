/*
 * Re-invokes one of three composables when its recompose scope runs again, chosen by kind:
 * pillBadge for 0, digestHourPicker for 1 and PendingConfirmBanner for any other value. The
 * constructor captures the composable's arguments and two flag ints. invoke passes one of those
 * ints through updateChangedFlags with the low bit set and forwards the other unchanged. The first
 * constructor always yields kind 0.
 */
package investments;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.FunctionMarker;
import app.core.UnitResult;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;

import app.ui.tasks.TasksScreenKt;

import ui.settings.NotificationsTabKt;

public final class ScreenActionLambda implements TwoArgFunction {
    public final int kind;
    /**
     * Must match kind: a String for 0, a OneArgFunction for 1 and a ZeroArgFunction otherwise, or
     * the cast in invoke fails.
     */
    public final Object content;
    public final boolean flag;
    /**
     * The two flag fields swap roles by kind. Kind 0 updates sourceFlags and passes changedFlags
     * through, while kinds 1 and above update changedFlags and pass sourceFlags through.
     */
    public final int sourceFlags;
    public final int changedFlags;

    public ScreenActionLambda(int sourceFlags, int changedFlags, String label, boolean success) {
        this.kind = 0;
        this.content = label;
        this.flag = success;
        this.sourceFlags = sourceFlags;
        this.changedFlags = changedFlags;
    }

    public ScreenActionLambda(int sourceFlags, boolean checked, FunctionMarker scope, int changedFlags, int kind) {
        this.kind = kind;
        this.sourceFlags = sourceFlags;
        this.flag = checked;
        this.content = scope;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        Integer i2 = (Integer) obj2;

        // kind picks which composable is re-invoked on recomposition
        switch (i) {
            case 0: {
                // Only checks that the Integer argument is non-null; its value is not used
                // otherwise.
                i2.getClass();

                int flag = RecomposeScopeImplKt.updateChangedFlags(this.sourceFlags | 1);

                String label = (String) this.content;
                boolean success = this.flag;

                int sourceFlags = this.changedFlags;
                InvestmentsScreenKt.pillBadge(label, success, composer, flag, sourceFlags);

                return UnitResult.INSTANCE;
            }

            case 1: {
                i2.intValue();

                int sourceFlags = this.changedFlags;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(sourceFlags | 1);

                boolean checked = this.flag;
                OneArgFunction onValueChange = (OneArgFunction) this.content;
                NotificationsTabKt.digestHourPicker(checked, onValueChange, composer, this.sourceFlags, updatedFlags);

                return UnitResult.INSTANCE;
            }

            default: {
                // Unboxing throws on a null argument, giving the same guard as getClass in kind 0.
                i2.intValue();

                int sourceFlags = this.changedFlags;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(sourceFlags | 1);

                int sourceFlags2 = this.sourceFlags;
                ZeroArgFunction onConfirm = (ZeroArgFunction) this.content;
                boolean checked = (boolean) this.flag;
                TasksScreenKt.PendingConfirmBanner(sourceFlags2, updatedFlags, onConfirm, composer, checked);

                return UnitResult.INSTANCE;
            }
        }
    }
}
