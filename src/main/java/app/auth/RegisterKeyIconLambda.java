/*
 * Draws the outlined key icon, with no content description, as a composable lambda body that skips
 * when Compose reports no change.
 */
package app.auth;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.KeyKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class RegisterKeyIconLambda implements kotlin.jvm.functions.Function2 {
    public static final RegisterKeyIconLambda INSTANCE = new RegisterKeyIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Skips only when the flags' low two bits are 2 and the composer may skip; flags 0 or 3,
        // or a composer that cannot skip, always run the body.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1609060101, intValue, -1, "ru.drabetra.klubochek.ui.screens.auth.ComposableSingletons$RegisterScreenKt.lambda-15.<anonymous> (RegisterScreen.kt:311)");
            }
            // Mask 12 defaults the modifier and tint; the null description is passed explicitly,
            // so the icon is unlabeled for accessibility.
            IconKt.Icon_ww6aTOc(KeyKt.getKey(Icons.Outlined.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
