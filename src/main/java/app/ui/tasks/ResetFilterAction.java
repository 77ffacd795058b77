/*
 * Click handler that clears one field of the current TasksFilters and closes a menu. It copies the
 * filter, keeping the scope, due filter and showCompleted. It passes the copy to onSelect and then
 * sets expanded to false.
 */
package app.ui.tasks;

import androidx.compose.runtime.MutableState;
import app.functions.OneArgFunction;
import app.functions.ZeroArgFunction;
import kotlin.Unit;

import java.util.List;

public final class ResetFilterAction implements ZeroArgFunction {
    public final int kind;
    public final OneArgFunction onSelect;
    public final TasksFilters filter;
    public final MutableState expanded;

    public ResetFilterAction(OneArgFunction onSelect, TasksFilters filter, MutableState expanded, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.filter = filter;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState expanded = this.expanded;
        OneArgFunction select = onSelect;
        switch (kind) {
            case 0:
            {
                // Kind 0 sets the second copy argument to null. Every other kind sets it to an
                // empty string.
                select.invoke(filter.copy(filter.getScope(), null, filter.getDueFilter(), filter.showCompleted));
                List statusLabels = TasksScreenKt.statusLabels;
                // The menu closes only after onSelect has received the new filter.
                expanded.setValue(Boolean.FALSE);
                return unit;
            }
            default:
            {
                select.invoke(filter.copy(filter.getScope(), "", filter.getDueFilter(), filter.showCompleted));
                List statusLabels = TasksScreenKt.statusLabels;
                expanded.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }
}
