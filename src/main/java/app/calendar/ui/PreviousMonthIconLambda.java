/*
 * Composable content lambda that draws the auto-mirrored left arrow icon with a fixed content
 * description. The single INSTANCE is reused because there is nothing to capture.
 */
package app.calendar.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeftKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class PreviousMonthIconLambda implements U0.e_2 {
    public static final PreviousMonthIconLambda INSTANCE = new PreviousMonthIconLambda();
    public PreviousMonthIconLambda() {}

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changed).intValue();
        // Bits 0–1 equal to 2 mean the caller reported no changes. Together with getSkipping, this
        // lets the composer jump past the icon.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace events are emitted only while a trace is running. Start and end are guarded
            // the same way, so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-507820473, intValue, -1, "ru.drabetra.klubochek.ui.screens.calendar.ComposableSingletons$CalendarScreenKt.lambda-15.<anonymous> (CalendarScreen.kt:536)");
            }
            // The AutoMirrored set flips the arrow in right-to-left layouts. Mask 12 leaves
            // modifier and tint at Icon's defaults.
            IconKt.Icon_ww6aTOc(KeyboardArrowLeftKt.getKeyboardArrowLeft(Icons.AutoMirrored.Filled.INSTANCE), "\u041f\u0440\u0435\u0434\u044b\u0434\u0443\u0449\u0438\u0439 \u043c\u0435\u0441\u044f\u0446", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return H0.C_2.a;
    }
}
