/*
 * Restart lambda that redraws one of two log-list dialogs with the captured list, dismiss callback
 * and flags. Variant 0 calls LogViewerDialog and any other value calls showLogsDialog.
 */
package ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import U0.Function0;
import U0.Function2;

import java.util.List;

public final class ListLambda implements Function2 {
    public final int variant;

    public final List items;

    public final Function0 onDismiss;

    /**
     * Flags from the original call; each restart uses them only as the base for the recomputed
     * flags.
     */
    public final int changed;

    public ListLambda(List list, Function0 onDismiss, int changed, int variant) {
        this.variant = variant;
        this.items = list;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override // U0.Function2
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        int variant = this.variant;
        List list = this.items;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Function0 onDismiss = this.onDismiss;
        switch (variant) {
            case 0:
                // OR-ing 1 sets the force bit, so the restarted call runs its body instead of
                // skipping. updateChangedFlags then adapts the flags for the restart.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LogViewerDialogKt.LogViewerDialog(list, onDismiss, composer, updateChangedFlags);
                return H0.Unit.INSTANCE;
            default:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SettingsScreenKt.showLogsDialog(list, onDismiss, composer, updateChangedFlags);
                return H0.Unit.INSTANCE;
        }
    }
}
