/*
 * Composable content lambda that shows one fixed text, cut to two lines with an ellipsis. Unlike
 * the sibling icon lambdas, it implements Kotlin's Function2 and returns Unit.
 */
package app.calendar.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

public final class ReissueAddressTextLambda implements kotlin.jvm.functions.Function2 {
    public static final ReissueAddressTextLambda INSTANCE = new ReissueAddressTextLambda();
    public ReissueAddressTextLambda() {}

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changed).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-489832253, intValue, -1, "ru.drabetra.klubochek.ui.screens.calendar.ComposableSingletons$CalendarScreenKt.lambda-12.<anonymous> (CalendarScreen.kt:439)");
            }
            // Default mask 120830 leaves only bits 0, 11 and 13 clear. So text, overflow
            // (Ellipsis) and maxLines (2) are used, while the false and 0 given for softWrap and
            // minLines are replaced by Text's defaults.
            TextKt.Text__4IGK_g("\u041f\u0435\u0440\u0435\u0432\u044b\u043f\u0443\u0441\u0442\u0438\u0442\u044c \u0430\u0434\u0440\u0435\u0441?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 2, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
