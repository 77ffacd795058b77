/*
 * Calls AssetDetailsKt.paidToggle again with two captured flags and a toggle callback each time it
 * is invoked with a Composer.
 */
package app.ui.assets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Passed on in this order; both flags are plain booleans, so swapping them at construction
     * goes unnoticed.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final kotlin.jvm.functions.Function0 onToggle;
    public final int changed;

    public ToggleLambda(boolean firstFlag, boolean secondFlag, kotlin.jvm.functions.Function0 onToggle, int changed) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onToggle = onToggle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AssetDetailsKt.paidToggle(this.firstFlag, this.secondFlag, this.onToggle, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
