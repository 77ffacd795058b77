/*
 * Stateless composable that draws the outlined gift-card icon from Material icons. It is shared as
 * one INSTANCE, so Compose treats it as an unchanged parameter.
 */
package app.auth;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.CardGiftcardKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class GiftIconLambda implements kotlin.jvm.functions.Function2 {
    public static final GiftIconLambda INSTANCE = new GiftIconLambda();

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composerArg = (Composer) $composer;
        int changedArg = ((Number) $changed).intValue();
        if ((changedArg & 3) != 2 || !composerArg.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2017083716, changedArg, -1, "ru.drabetra.klubochek.ui.screens.auth.ComposableSingletons$RegisterScreenKt.lambda-18.<anonymous> (RegisterScreen.kt:333)");
            }
            // A null content description marks the icon as decorative, so accessibility services
            // skip it. With no tint passed, the icon takes the surrounding content color.
            IconKt.Icon_ww6aTOc(CardGiftcardKt.getCardGiftcard(Icons.Outlined.INSTANCE),
                null, null, 0L, composerArg, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerArg.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
