/*
 * Renders a fixed text literal as a single-line Material Text, ellipsized on overflow, through the
 * shared INSTANCE. TaskDetailComposables2.lambda3 wraps it under key -429831172.
 */
package app.ui.tasks;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NewSubtaskTitleLambda implements Function2 {
    public static final NewSubtaskTitleLambda INSTANCE = new NewSubtaskTitleLambda();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changedObj).intValue();
        // When skipping, the body emits nothing on this pass. skipToGroupEnd lets the composer
        // keep the Text it placed earlier.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The trace key is the same number as the key of the wrapper that holds this body.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-429831172, intValue, -1, "ru.drabetra.klubochek.ui.screens.tasks.ComposableSingletons$TaskDetailScreenKt.lambda-3.<anonymous> (TaskDetailScreen.kt:332)");
        }
        TextKt.Text__4IGK_g("Новая подзадача", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
