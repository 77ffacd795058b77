/*
 * Holds the arguments of a MenuScreenKt.WeekDayRow call and replays that call with whatever
 * composer it is given.
 */
package menu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MealEditDialogContent implements U0.e_2 {
    public final DayMenu meal;
    public final boolean enabled;
    public final float elevation;
    public final U0.e_2 content;
    public final U0.c_2 onSave;
    public final int changed;

    public MealEditDialogContent(DayMenu meal, boolean enabled, float elevation, U0.e_2 content, U0.c_2 onSave, int changed) {
        this.meal = meal;
        this.enabled = enabled;
        this.elevation = elevation;
        this.content = content;
        this.onSave = onSave;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;

        ((Integer) p2).intValue();
        // The flag argument passed in is only cast and then dropped; the stored flags get their
        // lowest bit set through updateChangedFlags, so the replayed call counts as forced.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        MenuScreenKt.WeekDayRow(meal, enabled, elevation, content, onSave, composer, changedFlags);
        return H0.C_2.a;
    }
}
