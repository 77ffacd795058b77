/*
 * A no-argument callback that writes a fixed value into one MutableState, chosen by kind: false
 * for 0; null for 1, 2 and any kind outside 0 to 6; true for 5 and 6. Kinds 3 and 4 go through
 * TasksScreenKt.setBooleanState with true and false instead of calling setValue directly. Every
 * branch returns Unit.
 */
package app.ui.tasks;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import app.functions.ZeroArgFunction;

public final class ToggleAction implements ZeroArgFunction {
    public final int kind;
    /**
     * The state's value type is not checked here, so the state must accept whatever its kind
     * writes, either a Boolean or null.
     */
    public final MutableState state;

    public ToggleAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        // Negative kinds and kinds above 6 fall to default and set the state to null.
        switch (kind) {
            case 0:
                state.setValue(false);
                return unit;
            case 1:
                state.setValue((Object) null);
                return unit;
            case 2:
                state.setValue((Object) null);
                return unit;
            case 3:
                TasksScreenKt.setBooleanState(state, true);
                return unit;
            case 4:
                TasksScreenKt.setBooleanState(state, false);
                return unit;
            case 5:
                List labels = TasksScreenKt.statusLabels;
                state.setValue(true);
                return unit;
            case 6:
                List labels2 = TasksScreenKt.statusLabels;
                state.setValue(true);
                return unit;
            default:
                List labels3 = TasksScreenKt.statusLabels;
                state.setValue((Object) null);
                return unit;
        }
    }
}
