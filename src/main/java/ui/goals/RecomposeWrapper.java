/*
 * Restarts one of two date fields when Compose recomposes their scope: variant 0 calls the goal
 * dialog's deadlineField and any other variant the task dialog's dueDatePicker. Each call receives
 * the text, callback and changed flags captured at construction.
 */
package ui.goals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.tasks.TaskEditDialogKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeWrapper implements Function2 {
    public final int variant;
    public final U0.c_2 callback;
    public final int changedFlags;
    public final String text;

    public RecomposeWrapper(String text, U0.c_2 callback, int changedFlags, int variant) {
        this.variant = variant;
        this.text = text;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0:
                ((Integer) changedObj).intValue();
                String text = this.text;
                U0.c_2 callback = this.callback;
                int flags = this.changedFlags;
                // Sets bit 0 before calling updateChangedFlags, so stored flags 6 become 7. The
                // low two bits are then 3, never the value 2 that the skip checks in this package
                // require.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                GoalEditDialogKt.deadlineField(text, callback, (Composer) composerObj, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                String taskText = this.text;
                U0.c_2 taskCallback = this.callback;
                int taskFlags = this.changedFlags;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(taskFlags | 1);
                TaskEditDialogKt.dueDatePicker(taskText, taskCallback, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
