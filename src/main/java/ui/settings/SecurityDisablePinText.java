/*
 * Stateless composable lambda that draws the fixed label "Отключить PIN" on one line with ellipsis
 * overflow. When the changed flags' low bits are 2 and the composer is skipping, it skips the
 * group instead.
 */
package ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import app.functions.TwoArgFunction;

public final class SecurityDisablePinText implements TwoArgFunction {
    /**
     * Single shared instance; the class keeps no state.
     */
    public static final SecurityDisablePinText INSTANCE = new SecurityDisablePinText();


    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1215339601, intValue, -1, "ru.drabetra.klubochek.ui.screens.settings.ComposableSingletons$SecurityTabKt.lambda-18.<anonymous> (SecurityTab.kt:452)");
            }
            TextOverflow.Companion companion = TextOverflow.Companion;
            // Weight and style slots are left empty, unlike the title texts that pass SemiBold and
            // titleLarge.
            TextKt.Text__4IGK_g("Отключить PIN", null, 0L, 0L, null, null, null, 0L, null, null, 0L, companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The skip path returns the same value as the drawing path.
        return H0.C_2.a;
    }
}
