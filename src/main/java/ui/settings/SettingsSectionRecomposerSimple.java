/*
 * Redraws one of two profile cards when Compose restarts its scope: index 0 draws the family info
 * card and any other index the account card, both from the stored state and view model.
 */
package ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SettingsSectionRecomposerSimple implements U0.e_2 {
    public final int changedFlags;
    public final int index;
    public final ProfileState state;
    public final SettingsViewModel viewModel;

    /**
     * The changed flags come before the index in the parameter list.
     */
    public SettingsSectionRecomposerSimple(ProfileState profileState, SettingsViewModel settingsViewModel, int i, int i2) {
        this.index = i2;
        this.state = profileState;
        this.viewModel = settingsViewModel;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                // The stored flags get their lowest bit set and pass through updateChangedFlags,
                // which a restarted call needs; the second argument is ignored.
                ProfileTabKt.familyInfoCard(this.state, this.viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return H0.C_2.a;
            default:
                ProfileTabKt.accountCard(this.state, this.viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return H0.C_2.a;
        }
    }
}
