/*
 * Renders a fixed text literal ending in a question mark as a Material Text limited to one line
 * and ellipsized on overflow. One shared INSTANCE serves all uses.
 */
package app.ui.tasks;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteTemplateTextLambda implements Function2 {
    public static final DeleteTemplateTextLambda INSTANCE = new DeleteTemplateTextLambda();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changedObj).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Each trace call is guarded by its own isTraceInProgress check. The early skip return
        // above happens before any span is opened, so it never leaves one unclosed.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2095282884, intValue, -1, "ru.drabetra.klubochek.ui.screens.tasks.ComposableSingletons$TasksScreenKt.lambda-15.<anonymous> (TasksScreen.kt:1334)");
        }
        TextKt.Text__4IGK_g("Удалить шаблон?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
