/*
 * Renders a captured string as one line of text inside a slot of the task edit dialog. invoke
 * takes the Composer and changed flags and either skips or emits the text. Trace markers around
 * the text appear only while tracing is active.
 */
package app.ui.tasks;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;
import app.functions.TwoArgFunction;
import kotlin.Unit;

public final class TaskEditTextLambda implements TwoArgFunction {
    public final String text;

    public TaskEditTextLambda(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int intValue = ((Number) second).intValue();
        // Drawing is skipped only when the low two bits equal 2 and the composer allows it.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(394547679, intValue, -1, "ru.drabetra.klubochek.ui.screens.tasks.TaskEditDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TaskEditDialog.kt:246)");
            }
            int ellipsis = TextOverflow.Companion.getEllipsis_gIe3tQ8();
            // Long strings end in an ellipsis because overflow is set to ellipsis and 1 is passed
            // as the line limit.
            TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
