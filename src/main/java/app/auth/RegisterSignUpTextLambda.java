/*
 * Shows one ellipsized line of text from a string resource as a composable lambda body, doing
 * nothing when Compose reports unchanged input and allows skipping.
 */
package app.auth;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextOverflow;

public final class RegisterSignUpTextLambda implements kotlin.jvm.functions.Function2 {
    public static final RegisterSignUpTextLambda INSTANCE = new RegisterSignUpTextLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The body runs unless the flags' low two bits are 2 and the composer may skip. Flags 6
        // give 6 & 3 = 2, so a skipping composer moves to the group end.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-333109124, intValue, -1, "ru.drabetra.klubochek.ui.screens.auth.ComposableSingletons$RegisterScreenKt.lambda-12.<anonymous> (RegisterScreen.kt:278)");
            }
            // Mask 120830 leaves only the text, overflow and maxLines unmasked, so the false
            // softWrap and every other argument fall back to their defaults.
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(2131623944, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
