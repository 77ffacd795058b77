/*
 * Restart lambda for three composables that each take one int. Variant 0 redraws howItWorksCard, 1
 * redraws StreakBadge, and any other value redraws RpBadge, each with the captured value and
 * forced flags.
 */
package ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import U0.Function2;
import app.ui.tasks.TasksScreenKt;

public final class PositionedLambda implements Function2 {
    public final int variant;

    /**
     * The int passed unchanged to whichever composable the variant selects; what it means depends
     * on that target.
     */
    public final int value;

    public final int changed;

    public PositionedLambda(int value, int changed, int variant) {
        this.variant = variant;
        this.value = value;
        this.changed = changed;
    }

    @Override // U0.Function2
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        int variant = this.variant;
        int changed = this.changed;
        int value = this.value;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                // The second argument of invoke is ignored. The flags come from the captured
                // changed value with bit 0 set, which forces the restarted call to run its body
                // again.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ReferralTabKt.howItWorksCard(value, composer, updateChangedFlags);
                return H0.Unit.INSTANCE;
            case 1:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                TasksScreenKt.StreakBadge(value, composer, updateChangedFlags);
                return H0.Unit.INSTANCE;
            default:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                TasksScreenKt.RpBadge(value, composer, updateChangedFlags);
                return H0.Unit.INSTANCE;
        }
    }
}
