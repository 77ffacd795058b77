/*
 * A callback that calls TasksScreenKt.TaskContextMenu again with the task, flags and callbacks
 * captured when the object was built. The composer arrives as the first argument. The second
 * argument, an Integer, is only checked for null, because the saved changedFlags are what is
 * passed on, after the lowest bit is set and the value is run through updateChangedFlags.
 */
package app.ui.tasks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import core.NoResult;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import ru.drabetra.klubochek.data.models.Task;

public final class ComposableTaskCard implements TwoArgFunction {
    /**
     * All fields are set once in the constructor and passed to TaskContextMenu unchanged and in
     * this order, so the two must keep the same parameter order.
     */
    public final Task task;
    public final boolean expanded;
    public final boolean enabled;
    public final ZeroArgFunction onClick;
    public final ZeroArgFunction onEdit;
    public final ZeroArgFunction onDelete;
    public final OneArgFunction onToggle;
    public final ZeroArgFunction onAction;
    public final int changedFlags;

    public ComposableTaskCard(Task task, boolean expanded, boolean enabled, ZeroArgFunction onClick, ZeroArgFunction onEdit,
            ZeroArgFunction onDelete, OneArgFunction onToggle, ZeroArgFunction onAction, int changedFlags) {
        this.task = task;
        this.expanded = expanded;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onToggle = onToggle;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // ORing with 1 sets the lowest bit before updateChangedFlags rewrites the mask; for
        // example, saved flags of 6 become 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        Task task = this.task;
        OneArgFunction onToggle = this.onToggle;
        ZeroArgFunction onAction = this.onAction;
        TasksScreenKt.TaskContextMenu(task, expanded, enabled, onClick, onEdit, onDelete, onToggle, onAction, composer, updateChangedFlags);
        // The result is NoResult.INSTANCE, not Unit, unlike the content lambdas in this package.
        return NoResult.INSTANCE;
    }
}
