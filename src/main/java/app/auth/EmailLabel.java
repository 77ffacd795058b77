/*
 * Renders the fixed Russian label "Почта" as a single line that never wraps and ends in an
 * ellipsis when too long; Instance is the one shared object passed as composable content.
 */
package app.auth;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

public final class EmailLabel implements kotlin.jvm.functions.Function2 {
    public static final EmailLabel Instance = new EmailLabel();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Draws unless the low two bits of the changed mask equal 2 while the composer is
        // skipping; in that case skipToGroupEnd keeps the earlier output.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            // Trace start and end are both guarded by the same check, so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1883836636, intValue, -1, "ru.drabetra.klubochek.ui.screens.auth.ComposableSingletons$AuthScreenKt.lambda-15.<anonymous> (AuthScreen.kt:561)");
            }
            TextKt.Text__4IGK_g("Почта", null, 0, 0, null, null, null, 0, null, null, 0, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
