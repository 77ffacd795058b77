/*
 * Renders the helper line under either the username or the password field of the registration
 * form. When RegistrationState has an error for that field, the error is drawn in the theme's
 * error colour; otherwise a fixed rule text is drawn in the small body style. kind picks the
 * field, and both branches read the same fieldErrors map keyed by RegisterField.
 */
package app.auth;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

// Shows the field's error if there is one, otherwise the input rules.
public final class ValidationHint implements kotlin.jvm.functions.Function2 {
    /**
     * 0 selects the username hint; every other value falls through to the password branch.
     */
    public final int kind;
    /**
     * Only its fieldErrors map is read, looked up by field key.
     */
    public final RegistrationState state;

    public ValidationHint(RegistrationState registrationState, int kind) {
        this.kind = kind;
        this.state = registrationState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-328473338, intValue, -1, "ru.drabetra.klubochek.ui.screens.auth.RegisterFormContent.<anonymous>.<anonymous> (RegisterScreen.kt:204)");
                    }
                    // A null lookup, whether the key is absent or mapped to null, leads to the
                    // rule text instead of an error.
                    String str = (String) this.state.fieldErrors.get(RegisterField.USERNAME);
                    // Wrapping the optional error Text in a keyed replace group keeps the
                    // composition slots in line whether or not the error is drawn.
                    composer.startReplaceGroup(801521701);
                    kotlin.Unit errorShown;
                    if (str == null) {
                        errorShown = null;
                    } else {
                        TextKt.Text__4IGK_g(str, null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getError_0d7_KjU(), 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                        errorShown = unit;
                    }
                    composer.endReplaceGroup();
                    // errorShown stays null only when no error was found, so exactly one of the
                    // two texts is drawn.
                    if (errorShown == null) {
                        // The username rule text is shown to the user only; nothing here checks
                        // the input against it.
                        TextKt.Text__4IGK_g("3–32 символа: латиница, цифры, дефис «-» и знак подчёркивания «_»", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall(), composer, 6, 0, 65534);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                // Returns Unit whether the hint was drawn or skipped.
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1144520568, intValue, -1, "ru.drabetra.klubochek.ui.screens.auth.RegisterFormContent.<anonymous>.<anonymous> (RegisterScreen.kt:260)");
                    }
                    // Same flow as the username branch, but keyed by RegisterField.PASSWORD and
                    // using its own group key.
                    String str = (String) this.state.fieldErrors.get(RegisterField.PASSWORD);
                    composer.startReplaceGroup(801615941);
                    kotlin.Unit errorShown;
                    if (str == null) {
                        errorShown = null;
                    } else {
                        TextKt.Text__4IGK_g(str, null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getError_0d7_KjU(), 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                        errorShown = unit;
                    }
                    composer.endReplaceGroup();
                    if (errorShown == null) {
                        // The password rule text is also display only, and it is drawn just when
                        // no password error is stored.
                        TextKt.Text__4IGK_g("Не менее 8 символов: заглавные и строчные буквы, специальный символ (например, ! ? # $ % * _ -)", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall(), composer, 6, 0, 65534);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
