/*
 * Emits one of two TextButtons. Each button's click handler is a ClearFormAction built from three
 * shared MutableState holders, and kind chooses the button. Kind 0 builds the action with selector
 * 2 and takes SettingsComposables4.lambda17 as the button content; every other kind uses selector
 * 3 and lambda3. Each branch caches its action in the composer's slot table, so the same Function0
 * instance is reused across recompositions.
 */
package ui.settings;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PinCardButtonLambda implements Function2 {
    /**
     * Only 0 is tested; any other value, negative ones included, takes the default branch.
     */
    public final int kind;
    public final MutableState dialogVisible;
    public final MutableState primaryInput;
    public final MutableState secondaryInput;

    /**
     * kind comes last in the argument list, but it alone decides which branch invoke runs.
     */
    public PinCardButtonLambda(MutableState dialogVisible, MutableState primaryInput, MutableState secondaryInput, int kind) {
        this.kind = kind;
        this.dialogVisible = dialogVisible;
        this.primaryInput = primaryInput;
        this.secondaryInput = secondaryInput;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // The low two bits of the change mask equal to 2 mean no input changed; together
                // with getSkipping this skips the whole button.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1553627151, intValue, -1, "ru.drabetra.klubochek.ui.screens.settings.PinCard.<anonymous> (SecurityTab.kt:492)");
                    }
                    // The action is created only when the slot is empty, that is on the first
                    // composition of this group. It is not keyed on the three states, so later
                    // invocations keep the action built from the states captured that first time.
                    composer.startReplaceGroup(509077474);
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ClearFormAction(this.dialogVisible, this.primaryInput, this.secondaryInput, 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceGroup();
                    // The remembered value is cast to Function0 for onClick, and the content comes
                    // from a shared singleton, so no content lambda is allocated per
                    // recomposition.
                    ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, SettingsComposables4.lambda17, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-984505711, intValue2, -1, "ru.drabetra.klubochek.ui.screens.settings.TwoFactorDisableButton.<anonymous> (SecurityTab.kt:230)");
                    }
                    // This group key differs from the kind 0 branch, so the two cached actions
                    // live in separate slots.
                    composer2.startReplaceGroup(-1635500991);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new ClearFormAction(this.dialogVisible, this.primaryInput, this.secondaryInput, 3);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    composer2.endReplaceGroup();
                    ButtonKt.TextButton((Function0) rememberedValue2, null, false, null, null, null, null, null, null, SettingsComposables4.lambda3, composer2, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
