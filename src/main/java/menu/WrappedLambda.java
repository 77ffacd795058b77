/*
 * Restart lambda for two composables: variant 0 reruns addPurchasesToggle and any other variant
 * reruns TwoFactorDisableButton, both with the stored enabled flag and content.
 */
package menu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.Function1;
import app.functions.Function2;
import stdlib.Unit;
import ui.settings.SecurityTabKt;
import ui.settings.SettingsViewModel;

public final class WrappedLambda implements Function2 {
    public final int variant;
    public final boolean enabled;
    /**
     * Its type must fit the variant, a Function1 for 0 and a SettingsViewModel otherwise, or the
     * cast in invoke throws ClassCastException.
     */
    public final Object content;
    public final int changedFlags;

    public WrappedLambda(int changedFlags, boolean enabled, int variant, Object content) {
        this.variant = variant;
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object $changed) {
        int variant = this.variant;
        Composer $composer = (Composer) composer;
        ((Integer) $changed).intValue();
        // The incoming change value is ignored; for both variants the stored flags, with the
        // lowest bit set, go through updateChangedFlags.
        switch (variant) {
            case 0:
                MealEditComponents.addPurchasesToggle(enabled, (Function1) content, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;

            default:
                SecurityTabKt.TwoFactorDisableButton(enabled, (SettingsViewModel) content, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
