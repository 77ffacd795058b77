/*
 * Composable placeholder text 'Например: купить подарок' (for example: buy a gift) on one
 * ellipsized line. It captures nothing, so the shared INSTANCE serves every call.
 */
package app.calendar.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class GiftExampleTextLambda implements Function2 {
    public static final GiftExampleTextLambda INSTANCE = new GiftExampleTextLambda();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = ((Number) p1).intValue();
        // The body runs unless the low two bits of $changed equal 2 and the composer may skip.
        if ((!((($changed & 3) == 2) && $composer.getSkipping()))) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1674523059, $changed, -1, "example.familyapp.ui.screens.calendar.ComposableSingletons$EventEditDialogKt.lambda-28.<anonymous> (EventEditDialog.kt:1306)");
            }
            // Only the text, a one-line limit, no soft wrap and ellipsis overflow are set; the
            // remaining arguments are null or zero.
            TextKt.Text__4IGK_g("Например: купить подарок", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, $composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
