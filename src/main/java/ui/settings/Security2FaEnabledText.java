/*
 * Stateless composable lambda that shows the fixed label "2FA включена" as a one-line text with
 * ellipsis overflow. It skips the group instead when the changed flags and the composer allow it.
 */
package ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import app.functions.TwoArgFunction;

public final class Security2FaEnabledText implements TwoArgFunction {
    /**
     * One shared instance is enough, because invoke reads no fields.
     */
    public static final Security2FaEnabledText INSTANCE = new Security2FaEnabledText();


    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1643175600, intValue, -1, "ru.drabetra.klubochek.ui.screens.settings.ComposableSingletons$SecurityTabKt.lambda-12.<anonymous> (SecurityTab.kt:339)");
            }
            TextOverflow.Companion companion = TextOverflow.Companion;
            // Only the label, ellipsis overflow and a line limit of 1 are given; the other slots
            // hold empty values.
            TextKt.Text__4IGK_g("2FA включена", null, 0L, 0L, null, null, null, 0L, null, null, 0L, companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return H0.C_2.a;
    }
}
