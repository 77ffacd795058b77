/*
 * Draws the outlined lock icon, with no content description, as a composable lambda body that
 * skips when Compose reports no change.
 */
package app.auth;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.LockKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class RegisterLockIconLambda implements kotlin.jvm.functions.Function2 {
    public static final RegisterLockIconLambda INSTANCE = new RegisterLockIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Flags whose low two bits are 2, such as 2 or 6, let a skipping composer jump to the
        // group end; any other case draws the icon.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-793012871, intValue, -1, "ru.drabetra.klubochek.ui.screens.auth.ComposableSingletons$RegisterScreenKt.lambda-11.<anonymous> (RegisterScreen.kt:246)");
            }
            // Mask 12 gives the modifier and tint their defaults, while the null description is
            // used as given, so the icon has no accessibility label.
            IconKt.Icon_ww6aTOc(LockKt.getLock(Icons.Outlined.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
