/*
 * Renders the fixed label "Удалить" with Material3 Text from a shared, stateless INSTANCE. It
 * skips recomposition when nothing changed and traces only while tracing is on.
 */
package app.ui.budget;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** «Удалить». */
public final class DeleteLabel implements Function2 {
    public static final DeleteLabel INSTANCE = new DeleteLabel();
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips when the low two bits equal 2 and the composer reports it may skip.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1212109017, intValue, -1, "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons$BudgetScreenKt.lambda-31.<anonymous> (BudgetScreen.kt:1647)");
            }
            // Ellipsis overflow, softWrap false and maxLines 1 are passed; remaining arguments are
            // null or zero.
            TextKt.Text__4IGK_g("Удалить", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
