/*
 * Composable placeholder text 'Например: Секции и кружки', an example hint shown on one ellipsized
 * line. It holds no state, so one shared INSTANCE is reused.
 */
package app.calendar.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SectionsExampleTextLambda implements Function2 {
    public static final SectionsExampleTextLambda INSTANCE = new SectionsExampleTextLambda();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = ((Number) p1).intValue();
        // The body runs unless the low two bits of $changed equal 2 and the composer may skip;
        // then skipToGroupEnd keeps the old output.
        if ((!((($changed & 3) == 2) && $composer.getSkipping()))) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-952402183, $changed, -1, "example.familyapp.ui.screens.calendar.ComposableSingletons$EventEditDialogKt.lambda-24.<anonymous> (EventEditDialog.kt:1085)");
            }
            // The arguments follow Text's parameter order: a one-line limit, no soft wrap and
            // ellipsis overflow, with all other styling passed as null or zero.
            TextKt.Text__4IGK_g("Например: Секции и кружки", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, $composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
