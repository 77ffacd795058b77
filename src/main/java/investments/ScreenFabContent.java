/*
 * Composable body for a floating action button shared by two screens, picked by kind: the
 * investments screen or the rewards screen. Each branch runs the usual changed-flag skip check.
 * Then, depending on the enabled flag, it remembers a click callback built from the captured view
 * model and draws a FloatingActionButton with that screen's icon lambda. The callback is cached in
 * a composition slot, so it survives recomposition and is rebuilt only when the view model
 * instance changes.
 */
package investments;

import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.ViewModel;

import app.actions.ChoiceSelectAction;
import app.core.UnitResult;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;

import rewards.RewardSubmitAction;
import rewards.RewardsScreenSingletons;
import rewards.RewardsViewModel;

public final class ScreenFabContent implements TwoArgFunction {
    /**
     * Selects the branch and also fixes the view model type: kind 0 casts viewModel to
     * InvestmentsViewModel, and any other kind casts it to RewardsViewModel.
     */
    public final int kind;
    /**
     * Read with the opposite sense in each branch: the investments FAB shows when this is true,
     * the rewards FAB when it is false.
     */
    public final boolean enabled;
    public final ViewModel viewModel;

    public ScreenFabContent(boolean enabled, ViewModel viewModel, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind 0 draws the investments FAB, any other kind the rewards FAB
        switch (this.kind) {
            case 0: {
                Composer itm = (Composer) obj;
                int changedFlags = ((Number) obj2).intValue();
                if ((changedFlags & 3) != 2 || !itm.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1069829884, changedFlags, -1, "ru.drabetra.klubochek.ui.screens.investments.InvestmentsScreen.<anonymous> (InvestmentsScreen.kt:115)");
                    }
                    if (this.enabled) {
                        // The replace group brackets the remembered callback, so its slot stays
                        // aligned whether or not the FAB is emitted on this pass.
                        itm.startReplaceGroup(2030755458);
                        InvestmentsViewModel vm = (InvestmentsViewModel) this.viewModel;
                        boolean invalidate = itm.changedInstance(vm);
                        Object act = itm.rememberedValue();

                        // A new ChoiceSelectAction is built on first composition, when the slot
                        // holds the empty marker, or when changedInstance reports a different view
                        // model; otherwise the stored action is reused.
                        if (invalidate || act == Composer.Companion.getEmpty()) {
                            act = new ChoiceSelectAction(vm, 4);
                            itm.updateRememberedValue(act);
                        }

                        ZeroArgFunction callback = (ZeroArgFunction) act;
                        itm.endReplaceGroup();
                        // lambda1 wraps AddInstrumentIcon, so the button shows the add icon.
                        FloatingActionButtonKt.FloatingActionButton_X_z6DiA(callback, null, null, 0L, 0L, null, null, ComposableSingletonsInvestmentsScreen.lambda1, itm, 12582912, 126);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    itm.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }

            default: {
                Composer itm2 = (Composer) obj;
                int changedFlags2 = ((Number) obj2).intValue();
                if ((changedFlags2 & 3) != 2 || !itm2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(219725564, changedFlags2, -1, "ru.drabetra.klubochek.ui.screens.rewards.RewardsScreen.<anonymous> (RewardsScreen.kt:134)");
                    }
                    // Inverted test: the rewards FAB appears only when enabled is false.
                    if (!this.enabled) {
                        itm2.startReplaceGroup(-1578772960);
                        RewardsViewModel vm2 = (RewardsViewModel) this.viewModel;
                        boolean invalidate = itm2.changedInstance(vm2);
                        Object act = itm2.rememberedValue();

                        if (invalidate || act == Composer.Companion.getEmpty()) {
                            // Follows the same caching rule as the investments branch, but the
                            // callback is a RewardSubmitAction for the rewards view model.
                            act = new RewardSubmitAction(vm2, 2);
                            itm2.updateRememberedValue(act);
                        }

                        ZeroArgFunction callback = (ZeroArgFunction) act;
                        itm2.endReplaceGroup();
                        FloatingActionButtonKt.FloatingActionButton_X_z6DiA(callback, null, null, 0L, 0L, null, null, RewardsScreenSingletons.rewardsIconLambda, itm2, 12582912, 126);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    itm2.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
        }
    }
}
