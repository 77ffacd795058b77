/*
 * Replays one of two settings toggle composables when Compose restarts their scope. Kind 0 calls
 * FamilyTabKt.moduleToggle and kind 1 calls NotificationsTabKt.prefToggle. Each instance captures
 * the toggle's arguments and the caller's changed flags, and invoke hands them on with the
 * composer it receives.
 */
package ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda for moduleToggle (kind 0) and prefToggle (kind 1).
 */
public final class DelegatingComposable implements U0.e_2 {
    /**
     * The constructor sets this to 0 or 1, and invoke treats any value other than 0 as prefToggle.
     */
    public final int kind;
    public final boolean enabled;
    public final boolean flag;
    /**
     * The changed bitmask from the original call, reused on every restart in place of the value
     * passed to invoke.
     */
    public final int changedFlags;
    public final String title;
    public final String text;
    public final SettingsViewModel viewModel;

    /**
     * Kind 0 overload. It differs from the other constructor only by taking enabled before
     * viewModel, so Java picks it from the argument types.
     */
    public DelegatingComposable(String title, boolean flag, String text, boolean enabled, SettingsViewModel viewModel, int changedFlags) {
        this.kind = 0;
        this.title = title;
        this.flag = flag;
        this.text = text;
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 1 overload, with viewModel before enabled.
     */
    public DelegatingComposable(String title, boolean flag, String text, SettingsViewModel viewModel, boolean enabled, int changedFlags) {
        this.kind = 1;
        this.title = title;
        this.flag = flag;
        this.text = text;
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        switch (i) {
            case 0:
                ((Integer) changedArg).intValue();
                String title = this.title;
                boolean flag = this.flag;
                String text = this.text;
                SettingsViewModel viewModel = this.viewModel;
                boolean enabled = this.enabled;
                // OR-ing in bit 0 forces the restarted toggle to run instead of skipping. For
                // example, captured flags 6 become 7 before updateChangedFlags.
                FamilyTabKt.moduleToggle(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, title, text, viewModel, flag, enabled);
                return H0.C_2.a;
            default:
                ((Integer) changedArg).getClass();
                String title2 = this.title;
                String text2 = this.text;
                SettingsViewModel viewModel2 = this.viewModel;
                boolean enabled2 = this.enabled;
                NotificationsTabKt.prefToggle(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, title2, text2, viewModel2, this.flag, enabled2);
                return H0.C_2.a;
        }
    }
}
