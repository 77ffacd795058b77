/*
 * Renders a fixed text literal as a one-line Material Text, ellipsized on overflow, through a
 * shared INSTANCE. It captures no state, so every call renders the same text.
 */
package app.ui.tasks;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TemplatesTitleLambda implements Function2 {
    public static final TemplatesTitleLambda INSTANCE = new TemplatesTitleLambda();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changedObj).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-716059172, intValue, -1, "ru.drabetra.klubochek.ui.screens.tasks.ComposableSingletons$TasksScreenKt.lambda-12.<anonymous> (TasksScreen.kt:1282)");
        }
        // The 1 after false is the maxLines argument. Raising it lets the title wrap instead of
        // being cut off with an ellipsis.
        TextKt.Text__4IGK_g("Шаблоны задач", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
