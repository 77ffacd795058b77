/*
 * Re-runs UpdateBannerHost for one stored RootViewModel, passing the composer given to invoke and
 * flags derived from the stored base mask. The selector is kept and switched on, yet selectors 0,
 * 1 and any other value lead to the identical call.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableDelegateLambda implements U0.e_2 {
    // Every selector value re-runs the same composable
    public final int selector;
    public final RootViewModel target;
    public final int changedFlagsBase;

    public ComposableDelegateLambda(RootViewModel target, int changedFlagsBase, int selector) {
        this.selector = selector;
        this.target = target;
        this.changedFlagsBase = changedFlagsBase;
    }

    /**
     * The second argument is cast to Integer and read, but its value is dropped, so a non-Integer
     * throws ClassCastException. The flags come only from changedFlagsBase | 1; for example, a
     * base of 2 becomes updateChangedFlags(3).
     */
    @Override public final Object invoke(Object composerArg, Object changedArg) {
        int selector = this.selector;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (selector) {
            case 0: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                RootScaffoldKt.UpdateBannerHost(target, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 1: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                RootScaffoldKt.UpdateBannerHost(target, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                RootScaffoldKt.UpdateBannerHost(target, composer, updateChangedFlags);
                return H0.C_2.a;
            }
        }
    }
}
