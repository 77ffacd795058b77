/*
 * Restarts either the goal context menu or the rewards content with the arguments captured at
 * construction, serving as the recomposition callback that Compose invokes with a composer. Fields
 * are typed as Object and Function so one class can carry both argument lists, and invoke casts
 * them to the shapes the chosen target expects. kind 0 selects the goal menu, whose target is a
 * Goal and whose six callbacks are Function0. Every other kind selects the rewards content with
 * RewardsData, MeResponse, a String and four Function1 callbacks.
 */
package ui.goals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ru.drabetra.klubochek.data.models.Goal;
import ru.drabetra.klubochek.data.models.MeResponse;
import rewards.RewardsData;
import rewards.RewardsScreenUi;

/** Recomposition entry for the goal context menu and the rewards content; the kind selects which one is called. */
public final class ComposableInvoker implements Function2 {
    public final int kind;
    public final Object target;
    public final boolean enabled;
    public final Object arg1;
    public final Object arg2;
    public final Function callback1;
    public final Function callback2;
    public final Function callback3;
    public final Function callback4;
    public final int changedFlags;

    /**
     * Callers must pair kind with matching argument types; a mismatch shows up only when invoke
     * casts, as a ClassCastException.
     */
    public ComposableInvoker(Object target, boolean enabled, Object arg1, Object arg2, Function callback1, Function callback2, Function callback3, Function callback4, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.callback1 = callback1;
        this.callback2 = callback2;
        this.callback3 = callback3;
        this.callback4 = callback4;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer c = (Composer) composerArg;
        // OR-ing in bit 0 forces the restarted composable to run its body even when the stored
        // flags would let it skip.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        switch (kind) {
            case 0:
                GoalsScreenKt.goalContextMenu((Goal) target, enabled, (Function0) arg1, (Function0) arg2, (Function0) callback1, (Function0) callback2, (Function0) callback3, (Function0) callback4, c, changed1);
                break;
            default:
                // Any kind other than 0 lands here, so kind 1 and kind 7 alike render the rewards
                // content.
                RewardsScreenUi.RewardsContent((RewardsData) target, enabled, (MeResponse) arg1, (String) arg2, (Function1) callback1, (Function1) callback2, (Function1) callback3, (Function1) callback4, c, changed1);
                break;
        }
        return Unit.INSTANCE;
    }
}
