/*
 * Stateless composable lambda that emits the label "Отключить 2FA" as a single text with ellipsis
 * overflow and a line limit of 1. It skips the group instead when the low bits of the changed
 * flags equal 2 and the composer is skipping.
 */
package ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import app.functions.TwoArgFunction;

public final class SecurityDisable2FaText implements TwoArgFunction {
    /**
     * Shared singleton. invoke uses no instance fields, so one object serves every call.
     */
    public static final SecurityDisable2FaText INSTANCE = new SecurityDisable2FaText();


    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The start and end trace calls are guarded by the same check, so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1907673137, intValue, -1, "ru.drabetra.klubochek.ui.screens.settings.ComposableSingletons$SecurityTabKt.lambda-4.<anonymous> (SecurityTab.kt:193)");
            }
            TextOverflow.Companion companion = TextOverflow.Companion;
            TextKt.Text__4IGK_g("Отключить 2FA", null, 0L, 0L, null, null, null, 0L, null, null, 0L, companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return H0.C_2.a;
    }
}
