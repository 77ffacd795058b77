/*
 * Restarts the asset expense edit dialog with the dialog state, editing flag, save and dismiss
 * callbacks captured at the original call. Both variant branches make the same call, so the
 * variant does not change what is drawn.
 */
package app.ui.assets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import kotlin.Unit;

public final class SectionLambda implements TwoArgFunction {
    public final int variant;
    /**
     * Forwarded unchanged to the dialog on each restart; this class never reads or modifies it.
     */
    public final AssetDialogState dialogState;
    public final boolean isEditing;
    public final OneArgFunction onSave;
    public final ZeroArgFunction onDismiss;
    /**
     * Flags from the first call; each restart sets bit 0 and normalises them instead of using the
     * integer given to invoke.
     */
    public final int changed;

    public SectionLambda(AssetDialogState dialogState, boolean isEditing, OneArgFunction onSave, ZeroArgFunction onDismiss, int changed, int variant) {
        this.variant = variant;
        this.dialogState = dialogState;
        this.isEditing = isEditing;
        this.onSave = onSave;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object messageArg, Object severityArg) {
        switch (this.variant) {
            case 0:
                // The first argument must be the Composer and the second an Integer, which is
                // unboxed but ignored.
                Composer composer = (Composer) messageArg;
                ((Integer) severityArg).intValue();
                // Refreshed flags let the dialog be restarted from this scope with the arguments
                // it first received.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AssetEditDialogs.assetExpenseEditDialog(this.dialogState, this.isEditing, this.onSave, this.onDismiss, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) messageArg;
                ((Integer) severityArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AssetEditDialogs.assetExpenseEditDialog(this.dialogState, this.isEditing, this.onSave, this.onDismiss, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
