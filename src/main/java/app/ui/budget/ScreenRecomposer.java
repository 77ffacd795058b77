/*
 * Holds every argument of one TransactionEditDialog call so the Compose runtime can replay that
 * call when the dialog's scope recomposes. Invoke ignores the incoming change value and relies on
 * the captured flags instead.
 */
package app.ui.budget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import kotlin.Unit;

public final class ScreenRecomposer implements TwoArgFunction {
    public final BudgetUiState state;
    public final boolean enabled;
    public final String label;
    public final OneArgFunction onChange;
    public final ZeroArgFunction onDismiss;
    public final boolean visible;
    public final boolean active;
    /**
     * changedFlags and extraFlags are the change and extra values of the original call, kept as
     * given so the replay matches it.
     */
    public final int changedFlags;
    public final int extraFlags;

    public ScreenRecomposer(BudgetUiState state, boolean enabled, String label, OneArgFunction onChange, ZeroArgFunction onDismiss, boolean visible, boolean active, int changedFlags, int extraFlags) {
        this.state = state;
        this.enabled = enabled;
        this.label = label;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.visible = visible;
        this.active = active;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;

        // The captured flags are ORed with 1 and passed through updateChangedFlags before the
        // replay, rather than being reused raw.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BudgetUiState budgetUiState = this.state;
        boolean z = this.active;
        int i2 = this.extraFlags;
        TransactionEditDialogKt.TransactionEditDialog(budgetUiState, this.enabled, this.label, this.onChange, this.onDismiss, this.visible, z, composer, i, i2);
        return Unit.INSTANCE;
    }
}
