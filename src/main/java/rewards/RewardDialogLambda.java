/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * composer. Kind 0 redraws RewardsScreenUi.RewardCard for a Reward, and kind 1 redraws
 * SecurityTabKt.StepUpCodeField for a text value. The constructor that is used sets kind, and
 * invoke casts data, callback and action back to the types that constructor stored, so these
 * fields only make sense together with kind.
 */
package rewards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.AnyFunction;
import app.core.Unit;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import ui.settings.SecurityTabKt;

import ru.drabetra.klubochek.data.models.Reward;

public final class RewardDialogLambda implements TwoArgFunction {
    // 0: reward card, 1: step-up code field
    public final int kind;
    public final Object data;
    public final int index;
    public final ZeroArgFunction action;
    public final int changedFlags;
    public final boolean enabled;
    public final AnyFunction callback;

    /**
     * The fourth parameter, despite its name, is stored in index and passed to StepUpCodeField as
     * its fourth argument. The last parameter becomes changedFlags.
     */
    public RewardDialogLambda(String title, OneArgFunction onTitleChange, ZeroArgFunction onSave, int changedFlags, boolean enabled, int i) {
        this.kind = 1;
        this.data = title;
        this.callback = onTitleChange;
        this.action = onSave;
        this.index = changedFlags;
        this.enabled = enabled;
        this.changedFlags = i;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The int passed in is ignored; bit 0 is set on the stored flags before
                // updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The callback is cast to ZeroArgFunction here because the reward-card constructor
                // stores a ZeroArgFunction in it.
                RewardsScreenUi.RewardCard((Reward) this.data, this.index, this.enabled, this.action, (ZeroArgFunction) this.callback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SecurityTabKt.StepUpCodeField((String) this.data, (OneArgFunction) this.callback, this.action, this.index, this.enabled, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    public RewardDialogLambda(Reward reward, int i, boolean z, ZeroArgFunction zeroArgFunction, ZeroArgFunction zeroArgFunction2, int i2) {
        this.kind = 0;
        this.data = reward;
        this.index = i;
        this.enabled = z;
        this.action = zeroArgFunction;
        this.callback = zeroArgFunction2;
        this.changedFlags = i2;
    }
}
