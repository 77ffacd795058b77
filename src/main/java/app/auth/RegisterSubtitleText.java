/*
 * Composable body that shows one line of text read from a string resource, ellipsized when it is
 * too long. RegisterComposables2 wraps it as registerLambda7 under key 482938106, which it also
 * passes to traceEventStart. The first argument must be the current Composer and the second the
 * integer change flags.
 */
package app.auth;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextOverflow;
import app.functions.TwoArgFunction;
import kotlin.Unit;

public final class RegisterSubtitleText implements TwoArgFunction {
    public static final RegisterSubtitleText INSTANCE = new RegisterSubtitleText();

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int i = ((Number) p2).intValue();
        // When the low two bits of the flags equal 2 and the composer permits skipping, the body
        // is skipped and skipToGroupEnd steps past this group.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end are each guarded by isTraceInProgress, so nothing is traced
            // while tracing is off.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        482938106,
                        i,
                        -1,
                        "ru.drabetra.klubochek.ui.screens.auth.ComposableSingletons$RegisterScreenKt.lambda-7.<anonymous> (RegisterScreen.kt:223)");
            }
            // The text is looked up through the composer on each run of the body rather than fixed
            // in code, then shown with ellipsis overflow, soft wrap off and at most one line.
            TextKt.Text__4IGK_g(
                    StringResources_androidKt.stringResource(2131623945,
                            composer,
                            0),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    TextOverflow.Companion.getEllipsis_gIe3tQ8(),
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    3120,
                    120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
