/*
 * Captures the arguments of one of two composables so the call can be replayed when its recompose
 * scope restarts. Index 0 replays RewardsScreenUi.BalanceHeader, and any other index replays
 * ReferralTabKt.discountStatusCard, each with the same captured enabled flag and value.
 */
package rewards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.Unit;
import app.functions.TwoArgFunction;
import ui.settings.ReferralTabKt;

public final class ParamComposeLambda implements TwoArgFunction {
    public final int changedFlags;
    public final boolean enabled;
    public final int index;
    public final int value;

    public ParamComposeLambda(int i, boolean z, int i2, int i3) {
        this.index = i3;
        this.value = i;
        this.enabled = z;
        this.changedFlags = i2;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming int is read and dropped. The replayed call instead gets the stored
                // changedFlags with bit 0 set, passed through updateChangedFlags, so its flags
                // come from the original call rather than from this invoker.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                RewardsScreenUi.BalanceHeader(this.enabled, composer, this.value, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ReferralTabKt.discountStatusCard(this.enabled, composer2, this.value, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
