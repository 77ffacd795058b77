/*
 * Restart lambda that redraws the whole security tab with its captured arguments: state, user,
 * view model, the two-factor setup and enabled values, and a dismiss callback for each of them.
 */
package ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import U0.Function0;
import U0.Function2;

import ru.drabetra.klubochek.data.models.User;
import ru.drabetra.klubochek.data.repo.TwoFactorEnabled;
import ru.drabetra.klubochek.data.repo.TwoFactorSetup;

public final class TwoFactorDialogLambda implements Function2 {
    public final int variant;

    public final SecurityTabState state;

    public final User user;

    public final SettingsViewModel viewModel;

    /**
     * Two-factor setup value, passed to SecurityTab together with its dismiss callback
     * onSetupDismiss.
     */
    public final TwoFactorSetup setup;

    public final Function0 onSetupDismiss;

    /**
     * Two-factor enabled value, which pairs with onEnabledDismiss in the SecurityTab call.
     */
    public final TwoFactorEnabled enabled;

    public final Function0 onEnabledDismiss;

    /**
     * Flags from the first SecurityTab call; the restart sets the force bit on them.
     */
    public final int changed;

    public TwoFactorDialogLambda(SecurityTabState securityTabState, User user, SettingsViewModel settingsViewModel, TwoFactorSetup setup, Function0 onSetupDismiss, TwoFactorEnabled enabled, Function0 onEnabledDismiss, int changed, int variant) {
        this.variant = variant;
        this.state = securityTabState;
        this.user = user;
        this.viewModel = settingsViewModel;
        this.setup = setup;
        this.onSetupDismiss = onSetupDismiss;
        this.enabled = enabled;
        this.onEnabledDismiss = onEnabledDismiss;
        this.changed = changed;
    }

    @Override // U0.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        int changed = this.changed;
        SecurityTabState securityTabState = this.state;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags are computed once before the switch because both branches use them. Bit 0
        // forces SecurityTab to run again rather than skip.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Variant 0 and any other value make the same SecurityTab call with the same arguments.
        switch (variant) {
            case 0:
                SecurityTabKt.SecurityTab(securityTabState, this.user, this.viewModel, this.setup, this.onSetupDismiss, this.enabled, this.onEnabledDismiss, composer, updateChangedFlags);
                return H0.Unit.INSTANCE;
            default:
                SecurityTabKt.SecurityTab(securityTabState, this.user, this.viewModel, this.setup, this.onSetupDismiss, this.enabled, this.onEnabledDismiss, composer, updateChangedFlags);
                return H0.Unit.INSTANCE;
        }
    }
}
