/*
 * Stateless composable that prints a fixed first name on one line. It is shared as a single
 * INSTANCE.
 */
package app.auth;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

public final class NameTextLambda implements kotlin.jvm.functions.Function2 {
    public static final NameTextLambda INSTANCE = new NameTextLambda();

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composerArg = (Composer) $composer;
        int changedArg = ((Number) $changed).intValue();
        if ((changedArg & 3) != 2 || !composerArg.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1188512545, changedArg, -1, "ru.drabetra.klubochek.ui.screens.auth.ComposableSingletons$RegisterScreenKt.lambda-2.<anonymous> (RegisterScreen.kt:178)");
            }
            // The name is a literal, so it does not follow the device language. One line, no soft
            // wrap and ellipsis overflow cut off anything wider than its slot.
            TextKt.Text__4IGK_g("Анна", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null,
                composerArg, 6, 3120, 120830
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
