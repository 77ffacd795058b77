/*
 * Draws the optional-unit field label in the goal edit dialog through one shared instance, which
 * GoalComposableLambdas.unitOptionalLambda wraps under the same key it traces. On each call it
 * skips when the changed flags show nothing new and the composer is skipping. Otherwise it draws
 * one ellipsised line between optional trace events.
 */
package ui.goals;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Label of the optional unit field in the goal edit dialog. */
public final class UnitLabelLambda implements Function2 {
    /**
     * Holds no state, so the single instance can be shared.
     */
    public static final UnitLabelLambda instance = new UnitLabelLambda();

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int i = ((Number) arg2).intValue();
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-582280762, i, -1, "ru.drabetra.klubochek.ui.screens.goals.ComposableSingletons$GoalEditDialogKt.lambda-4.<anonymous> (GoalEditDialog.kt:207)");
            TextKt.Text__4IGK_g("Единица измерения (необязательно)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            // Runs only when a trace was started above, keeping the start and end events paired.
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
