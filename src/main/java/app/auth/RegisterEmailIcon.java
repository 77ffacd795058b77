/*
 * Composable body that draws the outlined email icon with no content description.
 * RegisterComposables2 wraps it as registerLambda9 under key -384989256, which it also reports to
 * tracing. The arguments must be the current Composer and the integer change flags.
 */
package app.auth;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.EmailKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.functions.TwoArgFunction;
import kotlin.Unit;

public final class RegisterEmailIcon implements TwoArgFunction {
    public static final RegisterEmailIcon INSTANCE = new RegisterEmailIcon();

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int i = ((Number) p2).intValue();
        // Skips drawing when the low two bits of the flags are 2 and the composer allows skipping;
        // skipToGroupEnd then steps past this group.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -384989256,
                        i,
                        -1,
                        "ru.drabetra.klubochek.ui.screens.auth.ComposableSingletons$RegisterScreenKt.lambda-9.<anonymous> (RegisterScreen.kt:225)");
            }
            IconKt.Icon_ww6aTOc(EmailKt.getEmail(Icons.Outlined.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
