/*
 * Redraws the deletion-requests card when Compose restarts that scope. It stores the profile
 * state, view model, callback and the changed flags from the original call, and replays the call
 * with them.
 */
package ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SettingsSectionRecomposer implements U0.e_2 {
    public final int changedFlags;
    public final int index;
    public final ProfileState state;
    public final SettingsViewModel viewModel;
    public final U0.a_2 callback;

    /**
     * The third parameter carries the changed flags and the last one the index, which is the
     * reverse of the field order.
     */
    public SettingsSectionRecomposer(ProfileState profileState, SettingsViewModel settingsViewModel, U0.a_2 zeroArgFunction, int i, int i2) {
        this.index = i2;
        this.state = profileState;
        this.viewModel = settingsViewModel;
        this.callback = zeroArgFunction;
        int i3 = i;
        this.changedFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call, so the index does not change the result; the second
        // argument is ignored.
        switch (this.index) {
            case 0:
                // The saved flags get their lowest bit set and go through
                // RecomposeScopeImplKt.updateChangedFlags before reaching the card, so the
                // replayed call gets the flags Compose expects on a restart.
                ProfileTabKt.deletionRequestsCard(this.state, this.viewModel, this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return H0.C_2.a;
            default:
                ProfileTabKt.deletionRequestsCard(this.state, this.viewModel, this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return H0.C_2.a;
        }
    }
}
