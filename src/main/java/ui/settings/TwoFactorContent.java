/*
 * Draws two confirm buttons of the security screen: index 0 is the disable-two-factor button, and
 * any other index the confirm button of the two-factor setup dialog. Each branch remembers its
 * click action in the composer, rebuilds it only when the owner changes, and enables the button
 * only when the typed input has the needed length. The owner field holds a SettingsViewModel in
 * the first mode and a U0.f_2 value in the second, so each branch casts it.
 */
package ui.settings;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import menu.FormSubmitAction;

public final class TwoFactorContent implements U0.e_2 {
    public final int index;
    public final Object owner;
    public final boolean usePassword;
    public final MutableState codeState;
    public final MutableState confirmCodeState;
    public final MutableState passwordState;

    /**
     * The three states arrive as code, password, confirm code, and each branch reads the password
     * from passwordState and the second code from confirmCodeState.
     */
    public TwoFactorContent(Object obj, boolean z, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.index = i;
        this.owner = obj;
        this.usePassword = z;
        this.codeState = mutableState;
        this.passwordState = mutableState2;
        this.confirmCodeState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.index) {
            case 0:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-61338285, intValue, -1, "ru.drabetra.klubochek.ui.screens.settings.TwoFactorDisableButton.<anonymous> (SecurityTab.kt:218)");
                    }
                    // The fixed-key replace group keeps the remembered action in a stable slot
                    // across recompositions.
                    composer.startReplaceGroup(-1635523168);
                    SettingsViewModel settingsViewModel = (SettingsViewModel) this.owner;
                    MutableState mutableState = this.codeState;
                    MutableState mutableState2 = this.passwordState;
                    MutableState mutableState3 = this.confirmCodeState;
                    boolean changedInstance = composer.changedInstance(settingsViewModel);
                    Object rememberedValue = composer.rememberedValue();
                    // A new SecurityAction is built only on the first pass or when a different
                    // view model instance arrives, so recomposing does not recreate the click
                    // action.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new SecurityAction(settingsViewModel, mutableState, mutableState2, mutableState3, 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    U0.a_2 zeroArgFunction = (U0.a_2) rememberedValue;
                    composer.endReplaceGroup();
                    // A password needs at least 8 characters, a code exactly 6 digits
                    boolean z = this.usePassword ? ((String) mutableState2.getValue()).length() >= 8 : ((String) mutableState3.getValue()).length() == 6;
                    // The computed z becomes the enabled flag: for example, a seven-character
                    // password or a five-digit code leaves the button disabled.
                    ButtonKt.TextButton(zeroArgFunction, null, z, null, null, null, null, null, null, SecurityTabLambdas.disableButtonContent, composer, 805306368, 506);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return H0.C_2.a;
                }
                composer.skipToGroupEnd();
                return H0.C_2.a;
            default:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-660716715, intValue, -1, "ru.drabetra.klubochek.ui.screens.settings.TwoFactorSetupDialog.<anonymous> (SecurityTab.kt:317)");
                    }
                    composer.startReplaceGroup(1855339382);
                    U0.f_2 threeArgFunction = (U0.f_2) this.owner;
                    MutableState mutableState4 = this.codeState;
                    MutableState mutableState5 = this.passwordState;
                    MutableState mutableState6 = this.confirmCodeState;
                    // changed compares by equality, while the first branch uses changedInstance,
                    // which compares by identity.
                    boolean changed = composer.changed(threeArgFunction);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new FormSubmitAction(threeArgFunction, mutableState4, mutableState5, mutableState6, 1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    U0.a_2 zeroArgFunction2 = (U0.a_2) rememberedValue2;
                    composer.endReplaceGroup();
                    // Requires exactly six characters in codeState, and then either a password
                    // that c1.o_2.f0 does not reject or a six-character confirm code; a
                    // five-character code disables the button whatever the rest holds.
                    boolean z2 = ((String) mutableState4.getValue()).length() == 6 && (this.usePassword ? !c1.o_2.f0((String) mutableState5.getValue()) : ((String) mutableState6.getValue()).length() == 6);
                    // The enabled flag is z2, and the label comes from
                    // SecurityTabLambdas.setupConfirmContent.
                    ButtonKt.TextButton(zeroArgFunction2, null, z2, null, null, null, null, null, null, SecurityTabLambdas.setupConfirmContent, composer, 805306368, 506);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return H0.C_2.a;
                }
                composer.skipToGroupEnd();
                return H0.C_2.a;
        }
    }
}
