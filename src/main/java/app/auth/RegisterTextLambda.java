/*
 * Stateless composable that renders one line of text from a string resource. It works like
 * CodeTextLambda but uses a different resource id, and it is shared as a single INSTANCE so
 * Compose sees an unchanged parameter.
 */
package app.auth;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextOverflow;

public final class RegisterTextLambda implements kotlin.jvm.functions.Function2 {
    public static final RegisterTextLambda INSTANCE = new RegisterTextLambda();

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composerArg = (Composer) $composer;
        int changedArg = ((Number) $changed).intValue();
        if ((changedArg & 3) != 2 || !composerArg.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1149156354, changedArg, -1, "ru.drabetra.klubochek.ui.screens.auth.ComposableSingletons$RegisterScreenKt.lambda-17.<anonymous> (RegisterScreen.kt:332)");
            }
            // Text loaded through stringResource follows the device locale. maxLines 1 with
            // softWrap off keeps it on one line and cuts any overflow with an ellipsis.
            TextKt.Text__4IGK_g(
                StringResources_androidKt.stringResource(
                    2131623951, composerArg, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                TextOverflow.Companion.getEllipsis_gIe3tQ8(),
                false, 1, 0, null, null,
                composerArg, 0, 3120, 120830
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerArg.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
