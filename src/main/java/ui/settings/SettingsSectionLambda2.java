/*
 * Lambda that calls one NotificationsTabKt composable with the captured state and view model,
 * chosen by variant. Variants 0 and 1 call notificationsTab, 2 calls historyCard, and 3 and 4 call
 * digestCard. Every other value, including negatives, calls messengersCard.
 */
package ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.TwoArgFunction;

public final class SettingsSectionLambda2 implements TwoArgFunction {
    public final int variant;
    public final NotificationsState state;
    public final SettingsViewModel viewModel;
    /**
     * Captured changed flags. Each branch sets their lowest bit and runs them through
     * RecomposeScopeImplKt.updateChangedFlags before the call.
     */
    public final int changedFlags;

    public SettingsSectionLambda2(NotificationsState notificationsState, SettingsViewModel settingsViewModel, int changedFlags, int variant) {
        this.variant = variant;
        this.state = notificationsState;
        this.viewModel = settingsViewModel;
        this.changedFlags = changedFlags;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        // Cases are paired onto shared calls. A new section needs a fresh number placed before
        // default; otherwise it draws messengersCard.
        switch (this.variant) {
            case 0:
            case 1:
                // The Integer argument is cast and discarded; the composer is the only argument
                // taken from the caller.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                NotificationsTabKt.notificationsTab(this.state, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return H0.C_2.a;
            case 2:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                NotificationsTabKt.historyCard(this.state, this.viewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return H0.C_2.a;
            case 3:
            case 4:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                NotificationsTabKt.digestCard(this.state, this.viewModel, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return H0.C_2.a;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                NotificationsTabKt.messengersCard(this.state, this.viewModel, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return H0.C_2.a;
        }
    }
}
