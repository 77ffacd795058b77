/*
 * A no-argument callback bound to one TasksViewModel: kind 0 sets the model's detailState to null,
 * and any other kind calls load, both returning Unit.
 */
package app.ui.tasks;

import kotlin.Unit;
import app.functions.ZeroArgFunction;

public final class ActionCallback implements ZeroArgFunction {
    public final int kind;
    public final TasksViewModel owner;

    public ActionCallback(TasksViewModel liveData, int i) {
        this.kind = i;
        this.owner = liveData;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                owner.detailState.setValue(null);
                return Unit.INSTANCE;
            default:
                owner.load();
                return Unit.INSTANCE;
        }
    }
}
