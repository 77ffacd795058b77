/*
 * A no-argument callback. When invoked, it passes the task held by a captured TaskItem to a
 * captured one-argument action and returns Unit.
 */
package app.ui.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ru.drabetra.klubochek.data.models.Task;

public final class TaskActionCallback2 implements Function0 {
    public final int variant;
    public final Function1 $onAction;
    public final TaskItem $item;

    public TaskActionCallback2(Function1 onAction, TaskItem item, int variant) {
        this.variant = variant;
        this.$onAction = onAction;
        this.$item = item;
    }

    @Override
    public final Object invoke() {
        // Every variant forwards the item's task to the callback.
        switch (this.variant) {
            case 0: {
                Function1 onAction = this.$onAction;
                Task task = this.$item.task;
                onAction.invoke(task);
                return Unit.INSTANCE;
            }
            default: {
                Function1 onAction = this.$onAction;
                Task task = this.$item.task;
                onAction.invoke(task);
                return Unit.INSTANCE;
            }
        }
    }
}
