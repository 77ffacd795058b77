/*
 * Click handler that reports one fixed TaskStatus option to the onSelect callback. Every kind
 * value leads to the same call.
 */
package app.ui.tasks;

import app.functions.OneArgFunction;
import app.functions.ZeroArgFunction;
import app.model2.TaskStatus;
import kotlin.Unit;

public final class RecurrenceSelectAction implements ZeroArgFunction {
    public final int kind;
    public final OneArgFunction onSelect;
    /**
     * The value sent on every invocation. It is fixed at construction.
     */
    public final TaskStatus option;

    public RecurrenceSelectAction(OneArgFunction onSelect, TaskStatus option, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.option = option;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
            {
                onSelect.invoke(option);
                return Unit.INSTANCE;
            }
            default:
            {
                onSelect.invoke(option);
                return Unit.INSTANCE;
            }
        }
    }
}
