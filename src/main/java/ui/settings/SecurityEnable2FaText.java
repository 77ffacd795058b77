/*
 * Stateless composable lambda that shows "Включение 2FA" as one ellipsized line. It skips the
 * group when the changed flags and the composer allow it.
 */
package ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import app.functions.TwoArgFunction;

public final class SecurityEnable2FaText implements TwoArgFunction {
    /**
     * One instance serves all uses, since invoke keeps nothing between calls.
     */
    public static final SecurityEnable2FaText INSTANCE = new SecurityEnable2FaText();


    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            // Nothing is emitted when the low bits are 2 and the composer is skipping; any other
            // combination draws the text.
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-212250279, intValue, -1, "ru.drabetra.klubochek.ui.screens.settings.ComposableSingletons$SecurityTabKt.lambda-8.<anonymous> (SecurityTab.kt:253)");
            }
            TextOverflow.Companion companion = TextOverflow.Companion;
            // The label is passed as a literal, so a change of wording is made here.
            TextKt.Text__4IGK_g("Включение 2FA", null, 0L, 0L, null, null, null, 0L, null, null, 0L, companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return H0.C_2.a;
    }
}
