/*
 * Click action that toggles one string in a Set held by a MutableState and then clears a separate
 * error state. Every variant runs the same toggle; variant 1 also reads ListEditDialogKt.items
 * first.
 */
package ui.goals;

import androidx.compose.runtime.MutableState;

import java.util.List;
import java.util.Set;

import app.listdetail.ListEditDialogKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleSelectionAction implements Function0 {
    public final String item;
    public final MutableState selected;
    public final MutableState error;
    public final int variant;

    public ToggleSelectionAction(String item, MutableState selected, MutableState error, int variant) {
        this.variant = variant;
        this.item = item;
        this.selected = selected;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState error = this.error;
        String item = this.item;
        MutableState selected = this.selected;
        switch (this.variant) {
            case 0:
                // When the current set contains item, the new value comes from q0; otherwise it
                // comes from s0. Each is given the current set and item, so for selected {"a"} and
                // item "a" the q0 branch is taken.
                selected.setValue(((Set) selected.getValue()).contains(item) ? I0.O_2.q0((Set) selected.getValue(), item) : I0.O_2.s0((Set) selected.getValue(), item));
                // Setting error to null after each toggle drops any earlier error once the
                // selection changes.
                error.setValue(null);
                return unit;
            case 1:
                // touches the list so its class is initialized
                List items = ListEditDialogKt.items;
                selected.setValue(((Set) selected.getValue()).contains(item) ? I0.O_2.q0((Set) selected.getValue(), item) : I0.O_2.s0((Set) selected.getValue(), item));
                error.setValue(null);
                return unit;
            default:
                selected.setValue(((Set) selected.getValue()).contains(item) ? I0.O_2.q0((Set) selected.getValue(), item) : I0.O_2.s0((Set) selected.getValue(), item));
                error.setValue(null);
                return unit;
        }
    }
}
