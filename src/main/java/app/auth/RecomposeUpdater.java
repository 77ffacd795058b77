/*
 * Re-enters AuthScreenKt.challengeContent with the LoginState and view model captured at
 * construction, using the composer passed to invoke. Both switch arms make the same call, so the
 * variant does not change the result.
 */
package app.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RecomposeUpdater implements U0.e_2 {
    public final int variant;
    public final int changedFlags;
    public final LoginState settings;
    public final LoginViewModel viewModel;

    public RecomposeUpdater(LoginState loginState, LoginViewModel loginViewModel, int changedFlags, int variant) {
        this.variant = variant;
        this.settings = loginState;
        this.viewModel = loginViewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int updateChangedFlags;
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed value passed to invoke is unboxed but unused; only the captured flags reach
        // challengeContent.
        switch (variant) {
            case 0:
                // OR-ing 1 sets the lowest bit, which forces the re-entered call to run rather
                // than skip; updateChangedFlags then adjusts the other captured bits before they
                // are passed on.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AuthScreenKt.challengeContent(this.settings, this.viewModel, composer, updateChangedFlags);
                return H0.C_2.a;
            default:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AuthScreenKt.challengeContent(this.settings, this.viewModel, composer, updateChangedFlags);
                return H0.C_2.a;
        }
    }
}
