/*
 * Lambda that re-runs a security card composable with its captured arguments. Variant 0 calls
 * SecurityTabKt.UsernameCard and any other variant calls SecurityTabKt.EmailCard, each with the
 * owner, user, view model and the incoming composer.
 */
package ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.TwoArgFunction;
import ru.drabetra.klubochek.data.models.User;

public final class SettingsContentUpdateLambda implements TwoArgFunction {
    public final int variant;
    public final User user;
    public final SettingsViewModel viewModel;
    public final SecurityUiState owner;
    /**
     * Flags captured from the original call. invoke sets their lowest bit before passing them
     * through RecomposeScopeImplKt.updateChangedFlags.
     */
    public final int changedFlags;


    public SettingsContentUpdateLambda(SecurityUiState owner, User user, SettingsViewModel settingsViewModel, int changedFlags, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.user = user;
        this.viewModel = settingsViewModel;
        this.changedFlags = changedFlags;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The second argument is only cast to Integer and ignored; the card receives the
                // captured flags instead, and a non-Integer fails with ClassCastException.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SecurityTabKt.UsernameCard(this.owner, this.user, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return H0.C_2.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                SecurityTabKt.EmailCard(this.owner, this.user, this.viewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return H0.C_2.a;
        }
    }
}
