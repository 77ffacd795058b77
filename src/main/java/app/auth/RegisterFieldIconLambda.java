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

public final class RegisterFieldIconLambda implements kotlin.jvm.functions.Function2 {
    public static final RegisterFieldIconLambda INSTANCE = new RegisterFieldIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The body runs unless the flags' low two bits are 2 and the composer may skip; flags 2 on
        // a skipping composer go straight to the group end.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1201036486, intValue, -1, "ru.drabetra.klubochek.ui.screens.auth.ComposableSingletons$RegisterScreenKt.lambda-13.<anonymous> (RegisterScreen.kt:279)");
            }
            // Mask 12 gives the modifier and tint their defaults, while the null description is
            // passed explicitly, so the icon carries no accessibility label.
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
