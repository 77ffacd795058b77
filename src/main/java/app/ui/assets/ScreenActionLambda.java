/*
 * Supplies two composable bodies selected by which constructor built the object: variant 0 draws
 * the assets screen's floating add button, variant 1 draws a text button in a budget transaction
 * row. Both skip when Compose reports no change, remember their click action inside a replace
 * group so it is rebuilt only when its keys change, and wrap their work in optional trace events.
 * The fields value, state and flag are untyped and cast differently per variant, so each
 * constructor must store the types its branch expects.
 */
package app.ui.assets;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import app.navigation.ActionCallback;
import app.ui.budget.DismissAndInvokeAction;
import app.ui.budget.StopOrDeleteLabel;
import kotlin.Unit;

public final class ScreenActionLambda implements TwoArgFunction {
    public final int variant;
    /**
     * Holds an AssetType for variant 0 and a ZeroArgFunction for variant 1; a mismatched type
     * fails with ClassCastException at the cast in invoke.
     */
    public final Object value;
    public final Object state;
    /**
     * Variant 0 uses it to decide whether the button is shown; variant 1 forwards it to the
     * button's label.
     */
    public final boolean flag;

    /**
     * Builds the floating-button variant; the flag decides at each composition whether anything is
     * drawn.
     */
    public ScreenActionLambda(boolean flag, AssetType assetType, AssetEditViewModel assetEditViewModel) {
        this.variant = 0;
        this.flag = flag;
        this.value = assetType;
        this.state = assetEditViewModel;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object messageArg, Object severityArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) messageArg;
                int intValue = ((Number) severityArg).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(753657408, intValue, -1, "ru.drabetra.klubochek.ui.screens.assets.AssetsScreen.<anonymous> (AssetsScreen.kt:131)");
                    }
                    // When the flag is false nothing is emitted and no replace group is opened, so
                    // the group start and end only ever occur together inside this branch.
                    if (this.flag) {
                        composer.startReplaceGroup(790312611);
                        AssetType assetType = (AssetType) this.value;
                        boolean changed = composer.changed(assetType);
                        AssetEditViewModel assetEditViewModel = (AssetEditViewModel) this.state;
                        // The non-short-circuit | makes sure changedInstance runs even when
                        // changed already returned true; each call records its value in the
                        // composer, and skipping one would leave a stale comparison for the next
                        // recomposition.
                        boolean changedAny = composer.changedInstance(assetEditViewModel) | changed;
                        Object rememberedValue = composer.rememberedValue();
                        // A new callback is built on first composition, when the slot is still
                        // empty, or when the asset type or view model differs; otherwise the
                        // remembered one is reused.
                        if (changedAny || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new ActionCallback(2, assetType, assetEditViewModel);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        ZeroArgFunction zeroArgFunction = (ZeroArgFunction) rememberedValue;
                        composer.endReplaceGroup();
                        // The button content comes from a shared composable lambda, so only the
                        // click action varies with the captured values.
                        FloatingActionButtonKt.FloatingActionButton_X_z6DiA(zeroArgFunction, null, null, 0L, 0L, null, null, AssetComposables.sectionLambdaA, composer, 12582912, 126);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) messageArg;
                int intValue2 = ((Number) severityArg).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1681999855, intValue2, -1, "ru.drabetra.klubochek.ui.screens.budget.TransactionRow.<anonymous> (BudgetScreen.kt:869)");
                    }
                    composer2.startReplaceGroup(-1151982130);
                    ZeroArgFunction zeroArgFunction2 = (ZeroArgFunction) this.value;
                    boolean changed2 = composer2.changed(zeroArgFunction2);
                    Object rememberedValue2 = composer2.rememberedValue();
                    // The cached action is rebuilt only when the function changes; a different
                    // MutableState with the same function keeps the earlier action and its state.
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new DismissAndInvokeAction(zeroArgFunction2, (MutableState) this.state, 7);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    ZeroArgFunction zeroArgFunction3 = (ZeroArgFunction) rememberedValue2;
                    composer2.endReplaceGroup();
                    // The label lambda is remembered under a fixed key with tracking on, so a new
                    // StopOrDeleteLabel is created only when its captured flag changes.
                    ButtonKt.TextButton(zeroArgFunction3, null, false, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-1744879346, true, new StopOrDeleteLabel(this.flag), composer2, 54), composer2, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the text-button variant; the function and state are the inputs combined by the
     * remembered dismiss action.
     */
    public ScreenActionLambda(ZeroArgFunction zeroArgFunction, MutableState mutableState, boolean flag) {
        this.variant = 1;
        this.value = zeroArgFunction;
        this.state = mutableState;
        this.flag = flag;
    }
}
