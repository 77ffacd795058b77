/*
 * Restarts the invite code card on recomposition. It passes the captured tab state, Android
 * Context and changed flags, with bit 0 set and run through updateChangedFlags, to
 * FamilyTabKt.inviteCodeCard.
 */
package ui.settings;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.TwoArgFunction;

public final class ContextRecomposeUpdater implements TwoArgFunction {
    /**
     * Both switch branches make the same inviteCodeCard call, so every classId value gives the
     * same result.
     */
    public final int classId;
    public final FamilyTabState $host;
    public final Context $context;
    public final int $$changed;

    /**
     * classId comes last, after the flags, which matches the argument order of
     * ComposeRecomposeUpdater.
     */
    public ContextRecomposeUpdater(FamilyTabState familyTabState, Context context, int i, int i2) {
        this.classId = i2;
        this.$host = familyTabState;
        this.$context = context;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.classId) {
            case 0:
                Composer it = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FamilyTabKt.inviteCodeCard(this.$host, this.$context, it, updateChangedFlags);
                return H0.C_2.a;
            default:
                Composer it2 = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FamilyTabKt.inviteCodeCard(this.$host, this.$context, it2, updateChangedFlags2);
                return H0.C_2.a;
        }
    }
}
