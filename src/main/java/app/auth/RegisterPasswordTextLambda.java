/*
 * Shows one line of text from a string resource, ellipsized when too long, as a composable lambda
 * body that skips when inputs are unchanged.
 */
package app.auth;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextOverflow;

public final class RegisterPasswordTextLambda implements kotlin.jvm.functions.Function2 {
    public static final RegisterPasswordTextLambda INSTANCE = new RegisterPasswordTextLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Drawing happens unless the low two bits of the flags equal 2 and the composer may skip;
        // with flags 2 and skipping allowed, only skipToGroupEnd runs.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-741132739, intValue, -1, "ru.drabetra.klubochek.ui.screens.auth.ComposableSingletons$RegisterScreenKt.lambda-14.<anonymous> (RegisterScreen.kt:310)");
            }
            // The default mask 120830 has bits 0, 11 and 13 clear, so the string, the ellipsis
            // overflow and maxLines 1 apply, and every other argument, softWrap included, uses its
            // default.
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(2131623946, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
