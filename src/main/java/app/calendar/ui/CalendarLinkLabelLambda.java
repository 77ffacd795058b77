/*
 * Renders a fixed Russian caption as a one-line, ellipsised Text, using a single shared instance
 * with no captured state.
 */
package app.calendar.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

public final class CalendarLinkLabelLambda implements U0.e_2 {

    public static final CalendarLinkLabelLambda INSTANCE = new CalendarLinkLabelLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // skipToGroupEnd runs only when the low two changed bits equal 2 and the composer reports
        // skipping; in every other case the Text is emitted.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-676390208, intValue, -1, "example.homeapp.ui.screens.calendar.ComposableSingletons$CalendarScreenKt.lambda-5.<anonymous> (CalendarScreen.kt:313)");
            }
            // Uses the same single-line ellipsis settings as the other fixed labels. Moving an
            // argument changes which Text parameter receives it.
            TextKt.Text__4IGK_g("Ссылка на календарь", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return H0.C_2.a;
    }
}
