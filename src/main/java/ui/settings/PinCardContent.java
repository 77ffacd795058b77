/*
 * Renders a confirm TextButton. Its click handler is a SecurityAction bound to the view model and
 * the three dialog states. Its enabled flag comes from the current input length, with the test
 * chosen by whether the UI state marks the PIN as on. The button label is
 * SettingsComposables4.lambda16.
 */
package ui.settings;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PinCardContent implements Function2 {
    public final SettingsViewModel viewModel;
    public final SecurityUiState uiState;
    public final MutableState dialogVisible;
    public final MutableState pinInput;
    public final MutableState codeInput;

    public PinCardContent(SettingsViewModel settingsViewModel, SecurityUiState securityUiState, MutableState dialogVisible, MutableState pinInput, MutableState codeInput) {
        this.viewModel = settingsViewModel;
        this.uiState = securityUiState;
        this.dialogVisible = dialogVisible;
        this.pinInput = pinInput;
        this.codeInput = codeInput;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1891914701, intValue, -1, "ru.drabetra.klubochek.ui.screens.settings.PinCard.<anonymous> (SecurityTab.kt:482)");
            }
            composer.startReplaceGroup(509057647);
            // changedInstance compares the view model with the one from the previous composition,
            // so a different view model instance forces a new SecurityAction. The three
            // MutableState holders are not compared, so swapping only them keeps the old action.
            boolean changedInstance = composer.changedInstance(this.viewModel);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SecurityAction(this.viewModel, this.dialogVisible, this.pinInput, this.codeInput, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            // The confirm button needs at least 4 characters in PIN mode, otherwise a 6-character code
            ButtonKt.TextButton((Function0) rememberedValue, null, this.uiState.pin.enabled ? ((String) this.pinInput.getValue()).length() >= 4 : ((String) this.codeInput.getValue()).length() == 6, null, null, null, null, null, null, SettingsComposables4.lambda16, composer, 805306368, 506);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
