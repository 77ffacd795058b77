/*
 * Restart lambda that redraws the referral tab with the captured state, view model and changed
 * flags.
 */
package ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import U0.Function2;

public final class SettingsContentLambda implements Function2 {
    public final int variant;

    /**
     * The referral tab state is captured when the lambda is built, so a restart draws the tab with
     * that same state object.
     */
    public final ReferralTabState state;

    public final SettingsViewModel viewModel;

    /**
     * Flags from the original call; used only as the base for the restart flags.
     */
    public final int changed;

    public SettingsContentLambda(ReferralTabState referralTabState, SettingsViewModel settingsViewModel, int changed, int variant) {
        this.variant = variant;
        this.state = referralTabState;
        this.viewModel = settingsViewModel;
        this.changed = changed;
    }

    @Override // U0.Function2
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        int variant = this.variant;
        ReferralTabState referralTabState = this.state;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SettingsViewModel settingsViewModel = this.viewModel;
        // Every variant, including default, makes the same referralTab call, so the variant value
        // does not change the output.
        switch (variant) {
            case 0:
                // Setting bit 0 marks the call as forced, so referralTab runs its body again on
                // restart instead of skipping. updateChangedFlags then adjusts the flags for the
                // new call.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ReferralTabKt.referralTab(referralTabState, settingsViewModel, composer, updateChangedFlags);
                return H0.Unit.INSTANCE;
            case 1:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ReferralTabKt.referralTab(referralTabState, settingsViewModel, composer, updateChangedFlags);
                return H0.Unit.INSTANCE;
            case 2:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ReferralTabKt.referralTab(referralTabState, settingsViewModel, composer, updateChangedFlags);
                return H0.Unit.INSTANCE;
            default:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ReferralTabKt.referralTab(referralTabState, settingsViewModel, composer, updateChangedFlags);
                return H0.Unit.INSTANCE;
        }
    }
}
