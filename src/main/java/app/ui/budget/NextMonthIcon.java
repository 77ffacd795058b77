/*
 * Draws the auto-mirrored right-arrow icon described as "Следующий месяц" from a stateless shared
 * INSTANCE, so it points the other way in right-to-left layouts. The changed bits decide skipping,
 * and trace events bracket the call only while tracing is on.
 */
package app.ui.budget;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Следующий месяц. */
public final class NextMonthIcon implements Function2 {
    public static final NextMonthIcon INSTANCE = new NextMonthIcon();
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Bits equal to 2 with getSkipping true mean unchanged input, so the group is skipped.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(964278128, intValue, -1, "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons$BudgetScreenKt.lambda-3.<anonymous> (BudgetScreen.kt:461)");
            }
            // The AutoMirrored set is what flips the arrow for right-to-left direction.
            IconKt.Icon_ww6aTOc(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE), "Следующий месяц", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
