/*
 * Restart lambda for the security tab's cards. The variant selects SessionsCard (0), PasswordCard
 * (1), PinCard (2), or TwoFactorCard for any other value, and each receives the same captured
 * state, view model and forced flags.
 */
package ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import U0.Function2;

public final class SettingsSectionLambda implements Function2 {
    public final int variant;

    /**
     * Security tab state, passed unchanged to whichever card the variant selects.
     */
    public final SecurityTabState state;

    public final SettingsViewModel viewModel;

    /**
     * Flags from the first call of the card; the restart adds the force bit to them.
     */
    public final int changed;

    public SettingsSectionLambda(SecurityTabState securityTabState, SettingsViewModel settingsViewModel, int changed, int variant) {
        this.variant = variant;
        this.state = securityTabState;
        this.viewModel = settingsViewModel;
        this.changed = changed;
    }

    @Override // U0.Function2
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        int variant = this.variant;
        SecurityTabState securityTabState = this.state;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SettingsViewModel settingsViewModel = this.viewModel;
        switch (variant) {
            case 0:
                // With bit 0 set, the card runs its body on this restart even if its inputs look
                // unchanged. updateChangedFlags then adapts the flags for the restarted call.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SecurityTabKt.SessionsCard(securityTabState, settingsViewModel, composer, updateChangedFlags);
                return H0.Unit.INSTANCE;
            case 1:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SecurityTabKt.PasswordCard(securityTabState, settingsViewModel, composer, updateChangedFlags);
                return H0.Unit.INSTANCE;
            case 2:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SecurityTabKt.PinCard(securityTabState, settingsViewModel, composer, updateChangedFlags);
                return H0.Unit.INSTANCE;
            default:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SecurityTabKt.TwoFactorCard(securityTabState, settingsViewModel, composer, updateChangedFlags);
                return H0.Unit.INSTANCE;
        }
    }
}
