/*
 * Restarts one of two confirm-delete dialogs with the title, message and two callbacks captured at
 * the original call. Variant 0 targets the assets screen's dialog and any other value the
 * investments screen's dialog; both receive the same arguments and flags derived from the stored
 * ones.
 */
package app.ui.assets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import investments.InvestmentsScreenKt;
import kotlin.Unit;

public final class DialogContentLambda implements TwoArgFunction {
    /**
     * Only 0 is matched explicitly; all other values go to the investments dialog.
     */
    public final int variant;
    public final String title;
    public final String message;
    public final ZeroArgFunction onConfirm;
    public final ZeroArgFunction onDismiss;
    /**
     * Flags from the first call; each restart derives its flags from this value, not from the
     * integer passed to invoke.
     */
    public final int changed;

    public DialogContentLambda(String title, String message, ZeroArgFunction onConfirm, ZeroArgFunction onDismiss, int changed, int variant) {
        this.variant = variant;
        this.title = title;
        this.message = message;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object destinationArg, Object messageArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) destinationArg;
                ((Integer) messageArg).intValue();
                // Bit 0 is set before updateChangedFlags, the same way in both branches, so the
                // two dialogs are restarted identically.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AssetsScreenKt.confirmDeleteDialog(this.title, this.message, this.onConfirm, this.onDismiss, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) destinationArg;
                ((Integer) messageArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                InvestmentsScreenKt.confirmDeleteDialog(this.title, this.message, this.onConfirm, this.onDismiss, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
