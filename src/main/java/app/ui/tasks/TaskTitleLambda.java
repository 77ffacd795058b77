/*
 * Renders a captured Task's title as a Material Text of up to two lines, ellipsized on overflow.
 * Unlike the singleton text bodies, each instance is bound to one task.
 */
package app.ui.tasks;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ru.drabetra.klubochek.data.models.Task;

public final class TaskTitleLambda implements Function2 {
    public final Task $task;

    public TaskTitleLambda(Task task) {
        this.$task = task;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changedObj).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1273115777, intValue, -1, "ru.drabetra.klubochek.ui.screens.tasks.TaskContextMenu.<anonymous> (TasksScreen.kt:1164)");
        }
        // getTitle is called on every run of the body that is not skipped, so the title shown is
        // whatever the task returns at that composition.
        TextKt.Text__4IGK_g(this.$task.getTitle(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 2, 0, null, null, composer, 0, 3120, 120830);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
