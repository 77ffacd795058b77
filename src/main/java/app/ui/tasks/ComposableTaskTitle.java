/*
 * Composable title text for a single task: it shows the task's title, or the fixed fallback
 * "Задача" when there is no task or no title, as Text with ellipsis overflow. Like the other
 * content bodies here, it skips when the composer allows, and otherwise traces and emits the Text.
 */
package app.ui.tasks;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import app.functions.TwoArgFunction;
import ru.drabetra.klubochek.data.models.Task;

public final class ComposableTaskTitle implements TwoArgFunction {
    /**
     * May be null; invoke falls back to the fixed text in that case.
     */
    public final Task task;

    public ComposableTaskTitle(Task task) {
        this.task = task;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = ((Number) p1).intValue();
        // The work is skipped only when the low two bits of changed equal 2 and the composer is
        // skipping.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1893881782, changed, -1,
                        "ru.drabetra.klubochek.ui.screens.tasks.TaskDetailScreen.<anonymous>.<anonymous>.<anonymous> (TaskDetailScreen.kt:126)");
            }
            Task task = this.task;
            // Only null triggers the fallback: a null task or a null getTitle shows "Задача",
            // while an empty title is shown as empty text.
            String text = (task == null || (text = task.getTitle()) == null) ? "Задача" : text;
            TextKt.Text__4IGK_g(
                    text,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    TextOverflow.Companion.getEllipsis_gIe3tQ8(),
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    3120,
                    120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
