/*
 * Stateless composable that renders one line of text loaded from an Android string resource. A
 * single shared INSTANCE means callers pass the same object each time, so Compose sees an
 * unchanged parameter.
 */
package app.auth;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextOverflow;

public final class CodeTextLambda implements kotlin.jvm.functions.Function2 {
    public static final CodeTextLambda INSTANCE = new CodeTextLambda();

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composerArg = (Composer) $composer;
        int changedArg = ((Number) $changed).intValue();
        // When this check fails, skipToGroupEnd keeps the earlier output without reading the
        // resource again.
        if ((changedArg & 3) != 2 || !composerArg.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1557179969, changedArg, -1, "ru.drabetra.klubochek.ui.screens.auth.ComposableSingletons$RegisterScreenKt.lambda-20.<anonymous> (RegisterScreen.kt:355)");
            }
            // Text loaded through stringResource follows the device locale. maxLines 1 with
            // softWrap off keeps it on one line and cuts any overflow with an ellipsis.
            TextKt.Text__4IGK_g(
                StringResources_androidKt.stringResource(2131623950, composerArg, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null,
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
