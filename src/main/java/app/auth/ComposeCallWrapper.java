/*
 * Holds the arguments of one of four composable calls so that a later invoke with a Composer can
 * run that same call again. Each constructor fills the shared final fields and fixes kind, and
 * invoke switches on kind, casts the fields back to the types that composable takes and passes the
 * stored changed mask with bit 0 set. The third constructor stores its arguments in shuffled
 * slots, and the default branch reads them back from those same slots, so the two must be changed
 * together.
 */
package app.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ru.drabetra.klubochek.data.models.FamilyMember;
import ru.drabetra.klubochek.data.models.Reward;
import ru.drabetra.klubochek.data.models.Task;

import rewards.RewardsScreenUi;

import app.dashboard.DashboardComponents;

import ui.settings.FamilyTabKt;

public final class ComposeCallWrapper implements U0.e_2 {
    // selects which composable invoke() calls again
    public final int kind;
    public final int changedFlags;
    public final Object firstCallback;
    public final Object secondCallback;
    public final Object payload;
    public final boolean enabled;
    public final boolean readOnly;

    /**
     * Fixes kind at 0, so only case 0 reads these fields; the Modifier is kept in secondCallback
     * and cast back to Modifier there.
     */
    public ComposeCallWrapper(boolean value, U0.c_2 payload, boolean readOnly, U0.c_2 firstCallback, Modifier secondCallback, int changedFlags) {
        this.kind = 0;
        this.enabled = value;
        this.payload = payload;
        this.readOnly = readOnly;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes kind from the caller: 1 routes to taskRow and 2 to RewardLongPressMenu, and the
     * payload must be of the type that branch casts it to.
     */
    public ComposeCallWrapper(Object payload, boolean enabled, boolean value, U0.a_2 firstCallback, U0.a_2 secondCallback, int changedFlags, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.enabled = enabled;
        this.readOnly = value;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind at 3, which only the default branch handles: the member goes to firstCallback,
     * the U0.a_2 to secondCallback and the U0.c_2 to payload, matching the order in which
     * memberRowItem receives them.
     */
    public ComposeCallWrapper(FamilyMember payload, boolean enabled, boolean value, U0.a_2 firstCallback, U0.c_2 secondCallback, int changedFlags) {
        this.kind = 3;
        this.firstCallback = payload;
        this.enabled = enabled;
        this.readOnly = value;
        this.secondCallback = firstCallback;
        this.payload = secondCallback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Sets bit 0 on the stored mask before updateChangedFlags adjusts it, so a stored
                // 6 goes in as 7. The Number in obj2 is only cast; its value is not used, but a
                // non-Number there would throw.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                U0.c_2 oneArgFunction = (U0.c_2) this.firstCallback;
                Modifier modifier = (Modifier) this.secondCallback;
                AuthInputField.toggleRows(this.enabled, (U0.c_2) this.payload, this.readOnly, (U0.c_2) oneArgFunction, (Modifier) modifier, (Composer) composer, updateChangedFlags);
                return H0.C_2.a;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                U0.a_2 zeroArgFunction = (U0.a_2) this.firstCallback;
                U0.a_2 zeroArgFunction2 = (U0.a_2) this.secondCallback;
                DashboardComponents.taskRow((Task) this.payload, this.enabled, this.readOnly, (U0.a_2) zeroArgFunction, (U0.a_2) zeroArgFunction2, (Composer) composer2, updateChangedFlags2);
                return H0.C_2.a;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                RewardsScreenUi.RewardLongPressMenu((Reward) this.payload, this.enabled, this.readOnly, (U0.a_2) this.firstCallback, (U0.a_2) this.secondCallback, (Composer) composer3, updateChangedFlags3);
                return H0.C_2.a;
            default:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Any kind outside 0 to 2 reaches this branch, which reads the shuffled slots laid
                // out by the third constructor.
                FamilyTabKt.memberRowItem((FamilyMember) this.firstCallback, this.enabled, this.readOnly, (U0.a_2) this.secondCallback, (U0.c_2) this.payload, (Composer) composer4, updateChangedFlags4);
                return H0.C_2.a;
        }
    }
}
