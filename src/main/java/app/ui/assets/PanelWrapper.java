/*
 * Restart lambda that calls AssetEditDialogs.assetEditDialog again with the stored AssetAction,
 * action callback and close callback. The changed flags recorded at the original call are passed
 * back with bit 0 set. The stored kind chooses between two branches, so it has no effect on which
 * dialog is drawn.
 */
package app.ui.assets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** Restart lambda for the asset edit dialog; both kinds make the same call. */
public final class PanelWrapper implements kotlin.jvm.functions.Function2 {
    @Override public Object invoke(Object p0, Object p1) {
        if (this.kind == 0) {
            Composer composer = (Composer) p0;
            ((Integer) p1).intValue();
            // OR-ing with 1 sets the force bit, so the rerun dialog call does not skip even when
            // its inputs look the same.
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            AssetEditDialogs.assetEditDialog(this.state, this.onAction, this.onClose, composer, updateChangedFlags);
            return kotlin.Unit.INSTANCE;
        }

        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AssetEditDialogs.assetEditDialog(this.state, this.onAction, this.onClose, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The constructor takes the flags before the kind, but the kind is assigned first. Swapping
     * the two ints would store the kind as changed flags.
     */
    public PanelWrapper(AssetAction assetAction, kotlin.jvm.functions.Function1 oneArgFunction, kotlin.jvm.functions.Function0 zeroArgFunction, int i, int i2) {
        this.kind = i2;
        this.state = assetAction;
        this.onAction = oneArgFunction;
        this.onClose = zeroArgFunction;
        this.changed = i;
    }

    public final int kind;
    public final AssetAction state;
    public final kotlin.jvm.functions.Function1 onAction;
    public final kotlin.jvm.functions.Function0 onClose;
    public final int changed;
}
