/*
 * Restart lambda for composables that each take one String plus changed flags. invoke branches on
 * kind: 0 calls AssetEditDialogs.sectionLabel, 1 sectionHeader, 2 plateBadge, 3
 * SearchScreenKt.emptyNothingFound, 4 NotificationsTabKt.alwaysOnRow, and any other value
 * TaskDetailComposables.ScopeBadge. Each branch passes the same stored label and sets bit 0 of the
 * stored flags before the call, so the rerun does not skip.
 */
package app.ui.assets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.search.SearchScreenKt;
import app.ui.tasks.TaskDetailComposables;

import ui.settings.NotificationsTabKt;

/**
 * Restart lambda for one of several composables taking a single string, chosen by kind.
 */
public final class SectionComposable implements U0.e_2 {
    @Override public Object invoke(Object p0, Object p1) {
        // Kind 0 never enters the switch and falls through to the sectionLabel call after it.
        // Every case inside returns, so the switch only ever handles nonzero kinds.
        if (this.kind != 0) switch (this.kind) {
            case 1:
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AssetsScreenKt.sectionHeader(this.label, composer, updateChangedFlags);
                return H0.C_2.a;

            case 2:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AssetsScreenKt.plateBadge(this.label, composer2, updateChangedFlags2);
                return H0.C_2.a;

            case 3:
                Composer composer3 = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SearchScreenKt.emptyNothingFound(this.label, composer3, updateChangedFlags3);
                return H0.C_2.a;

            case 4:
                Composer composer4 = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NotificationsTabKt.alwaysOnRow(this.label, composer4, updateChangedFlags4);
                return H0.C_2.a;

            // Kinds 5 and above, and any negative kind, all end here in ScopeBadge.
            default:
                Composer composer5 = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TaskDetailComposables.ScopeBadge(this.label, composer5, updateChangedFlags5);
                return H0.C_2.a;
        }

        // Reached only when kind is 0.
        Composer composer6 = (Composer) p0;
        ((Integer) p1).intValue();
        int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AssetEditDialogs.sectionLabel(this.label, composer6, updateChangedFlags6);
        return H0.C_2.a;
    }

    /**
     * The constructor takes the flags before the kind, the reverse of the field order. Passing
     * them swapped would choose a different composable, for example flags of 3 would be read as
     * the search empty-state branch.
     */
    public SectionComposable(String str, int i, int i2) {
        this.kind = i2;
        this.label = str;
        this.changed = i;
    }

    public final int kind;
    public final String label;
    public final int changed;
}
