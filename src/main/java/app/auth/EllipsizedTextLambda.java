/*
 * Draws one line of text from a string resource, cut off with an ellipsis, as a composable lambda
 * body that skips its work when Compose reports nothing changed.
 */
package app.auth;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextOverflow;

public final class EllipsizedTextLambda implements kotlin.jvm.functions.Function2 {
    public static final EllipsizedTextLambda INSTANCE = new EllipsizedTextLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The body runs unless the low two bits of the changed flags equal 2 and the composer may
        // skip. For flags 6, 6 & 3 is 2, so a skipping composer jumps to the group end.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(561199728, intValue, -1, "ru.drabetra.klubochek.ui.screens.auth.ComposableSingletons$AuthScreenKt.lambda-9.<anonymous> (AuthScreen.kt:415)");
            }
            // Default mask 120830 leaves only bits 0, 11 and 13 clear, so only the text, the
            // ellipsis overflow and maxLines 1 are used; the false softWrap is replaced by its
            // default.
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(2131623939, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
