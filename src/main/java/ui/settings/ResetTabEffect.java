/*
 * Coroutine effect that consumes a one-shot reset signal. When the observed resetTab value is
 * positive, it clears the view model's dialog and stores 0 under the "resetTab" key of the back
 * stack entry's saved state.
 */
package ui.settings;

import androidx.compose.runtime.State;
import androidx.lifecycle.SavedStateHandle;
import H0.ResultKt;
import N0.SuspendLambda;
import U0.Function2;
import app.resume.CoroutineScope;
import X.NavBackStackEntry;
import L0.Continuation;

public final class ResetTabEffect extends SuspendLambda implements Function2 {

    public final SettingsViewModel viewModel;

    public final NavBackStackEntry backStackEntry;

    /**
     * Must hold a Number; its value is read as a long each time the body runs.
     */
    public final State resetTab;

    public ResetTabEffect(SettingsViewModel settingsViewModel, NavBackStackEntry navBackStackEntry, State state, Continuation continuation) {
        super(2, continuation);
        this.viewModel = settingsViewModel;
        this.backStackEntry = navBackStackEntry;
        this.resetTab = state;
    }

    @Override // N0.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetTabEffect(this.viewModel, this.backStackEntry, this.resetTab, continuation);
    }

    @Override // U0.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetTabEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(H0.Unit.INSTANCE);
    }

    @Override // N0.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A value of zero or less means no request is pending, and nothing happens. For example, 3
        // clears the dialog and the key is then reset to 0.
        if (((Number) this.resetTab.getValue()).longValue() > 0) {
            this.viewModel.clearDialog();
            NavBackStackEntry navBackStackEntry = this.backStackEntry;
            // A null entry or a null handle only skips the write; the dialog has already been
            // cleared.
            if (navBackStackEntry != null) {
                SavedStateHandle savedStateHandle = navBackStackEntry.getSavedStateHandle();
                if (savedStateHandle != null) {
                    // A Long 0 is stored, so a later read of this key gives a value that fails the
                    // positive check above.
                    savedStateHandle.set("resetTab", 0L);
                }
            }
        }
        return H0.Unit.INSTANCE;
    }
}
