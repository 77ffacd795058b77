/*
 * Composable body that shows a fixed sample user name as plain text, cut to one line with an
 * ellipsis. RegisterComposables2 wraps it as registerLambda5 under key 456998040, the key also
 * given to traceEventStart. The first argument must be the current Composer and the second the
 * integer change flags.
 */
package app.auth;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;
import app.functions.TwoArgFunction;
import kotlin.Unit;

public final class RegisterNameSample implements TwoArgFunction {
    public static final RegisterNameSample INSTANCE = new RegisterNameSample();

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int i = ((Number) p2).intValue();
        // When the low two bits of the flags equal 2 and the composer permits skipping, nothing is
        // rendered and skipToGroupEnd steps past this group.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        456998040,
                        i,
                        -1,
                        "ru.drabetra.klubochek.ui.screens.auth.ComposableSingletons$RegisterScreenKt.lambda-5.<anonymous> (RegisterScreen.kt:198)");
            }
            // Overflow is Ellipsis, soft wrap is false and max lines is 1, so a longer value is
            // cut off rather than wrapped.
            TextKt.Text__4IGK_g(
                    "user",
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
                    6,
                    3120,
                    120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
