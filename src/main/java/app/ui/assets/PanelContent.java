/*
 * Restart lambda that reruns AssetEditDialogs.housingFields when kind is 0, and vehicleFields for
 * any other kind. Both calls get the stored AssetForm and callback, and the stored changed flags
 * with bit 0 set so the rerun does not skip.
 */
package app.ui.assets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** Restart lambda for the housing (kind 0) or vehicle fields of the asset form. */
public final class PanelContent implements kotlin.jvm.functions.Function2 {
    @Override public Object invoke(Object p0, Object p1) {
        if (this.kind == 0) {
            Composer composer = (Composer) p0;
            ((Integer) p1).intValue();
            AssetEditDialogs.housingFields(this.state, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }

        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        AssetEditDialogs.vehicleFields(this.state, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The last argument is the kind and the one before it is the changed flags, the reverse of the
     * field order. Swapping them would pick the wrong panel.
     */
    public PanelContent(AssetForm assetForm, kotlin.jvm.functions.Function1 oneArgFunction, int i, int i2) {
        this.kind = i2;
        this.state = assetForm;
        this.onAction = oneArgFunction;
        this.changed = i;
    }

    public final int kind;
    public final AssetForm state;
    public final kotlin.jvm.functions.Function1 onAction;
    public final int changed;
}
