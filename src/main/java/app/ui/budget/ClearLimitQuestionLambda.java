/*
 * Shared composable lambda that draws the fixed question about removing a limit as a single-line
 * Material3 Text.
 */
package app.ui.budget;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearLimitQuestionLambda implements Function2 {
    /**
     * The lambda captures nothing, so this one shared instance serves every call.
     */
    public static final ClearLimitQuestionLambda instance = new ClearLimitQuestionLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the changed mask equal 2 and the composer reports that it may
        // skip, the text from the previous composition is kept and nothing is emitted again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace events are recorded only while composition tracing is active, and each start
            // is paired with the end below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1434397913, intValue, -1, "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons$BudgetScreenKt.lambda-24.<anonymous> (BudgetScreen.kt:1393)");
            }
            // The arguments after the string put the text on one line, with soft wrapping off and
            // an ellipsis when it overflows.
            TextKt.Text__4IGK_g("Снять лимит?", null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
