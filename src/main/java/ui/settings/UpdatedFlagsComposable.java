/*
 * Restarts a subscription composable from values captured at its first call. Kind 0 calls
 * SubscriptionTabKt.subscriptionContent, and every other kind calls subscriptionTab with the same
 * captured state, view model and flags. The composer comes from the invoke argument.
 */
package ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda for subscriptionContent (kind 0) and subscriptionTab (other kinds).
 */
public final class UpdatedFlagsComposable implements U0.e_2 {
    public final int kind;
    /**
     * Passed unchanged to both target composables.
     */
    public final SettingsUiState2 subscription;
    public final SettingsViewModel viewModel;
    /**
     * The caller's changed bitmask. Every branch reuses it in place of the integer passed to
     * invoke.
     */
    public final int changedFlags;

    public UpdatedFlagsComposable(SettingsUiState2 subscription, SettingsViewModel viewModel, int changedFlags, int kind) {
        this.kind = kind;
        this.subscription = subscription;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0: {
                // Bit 0 forces the call to run. For example, captured flags 4 become 5.
                int mirrorChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SubscriptionTabKt.subscriptionContent(this.subscription, this.viewModel, composer, mirrorChanged);
                return H0.C_2.a;
            }
            case 1: {
                int mirrorChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SubscriptionTabKt.subscriptionTab(this.subscription, this.viewModel, composer, mirrorChanged);
                return H0.C_2.a;
            }
            // Kinds 1, 2 and any other value behave the same; for example, kind 7 also calls
            // subscriptionTab.
            case 2: {
                int mirrorChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SubscriptionTabKt.subscriptionTab(this.subscription, this.viewModel, composer, mirrorChanged);
                return H0.C_2.a;
            }
            default: {
                int mirrorChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SubscriptionTabKt.subscriptionTab(this.subscription, this.viewModel, composer, mirrorChanged);
                return H0.C_2.a;
            }
        }
    }
}
