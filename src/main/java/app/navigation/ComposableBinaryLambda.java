/*
 * Re-runs one of two composables with the same pair of stored arguments: selector 0 calls
 * SubscriptionExpiredBanner, and any other value calls actionButtonsRow. The constructor captures
 * the arguments and a base changed mask, and each invoke replays the chosen call with the composer
 * it is handed.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dashboard.DashboardScreenKt;

public final class ComposableBinaryLambda implements U0.e_2 {
    // Chooses which composable invoke() re-runs
    public final int selector;
    public final U0.a_2 first;
    public final U0.a_2 second;
    /**
     * Base changed mask replayed on every invoke with bit 0 forced on, so a base of 4 is passed on
     * as updateChangedFlags(5) and a base of 5 stays updateChangedFlags(5).
     */
    public final int changedFlagsBase;

    public ComposableBinaryLambda(U0.a_2 first, U0.a_2 second, int changedFlagsBase, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.changedFlagsBase = changedFlagsBase;
    }

    @Override public final Object invoke(Object composerArg, Object changedArg) {
        int selector = this.selector;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (selector) {
            case 0: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                RootScaffoldKt.SubscriptionExpiredBanner(first, second, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                DashboardScreenKt.actionButtonsRow(first, second, composer, updateChangedFlags);
                return H0.C_2.a;
            }
        }
    }
}
