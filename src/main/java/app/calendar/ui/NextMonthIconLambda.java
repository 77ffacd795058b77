/*
 * Draws the automirrored right-arrow Material icon with a Russian content description, using one
 * shared stateless instance.
 */
package app.calendar.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class NextMonthIconLambda implements U0.e_2 {
    public static final NextMonthIconLambda INSTANCE = new NextMonthIconLambda();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        // Uses the same skip check as the text labels. The icon is left out and the group skipped
        // only when the low two bits equal 2 and the composer can skip.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1420238014, changed, -1,
                        "example.homeapp.ui.screens.calendar.ComposableSingletons$CalendarScreenKt.lambda-16.<anonymous> (CalendarScreen.kt:551)");
            }
            // The AutoMirrored variant flips in right-to-left layouts. Accessibility services
            // announce the description string.
            IconKt.Icon_ww6aTOc(
                    KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE),
                    "Следующий месяц",
                    null,
                    0L,
                    composer,
                    48,
                    12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return H0.C_2.a;
    }
}
