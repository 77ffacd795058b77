/*
 * Zero-argument callback that hands the current value of itemState to onPick, guarded by
 * openedState. Every kind runs the same steps: if openedState already holds true it returns at
 * once; otherwise it sets openedState to true and then calls onPick. Later calls do nothing until
 * something else sets openedState back to false, which this class never does.
 */
package app.ui.assets;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.ui.budget.TransactionEditDialogKt;

import investments.InvestmentEditDialogKt;

import java.time.format.DateTimeFormatter;
import java.util.Set;

import menu.MealEditComponents;

/** Passes the current item to the callback once, marking the opened state first. */
public final class OpenPickerAction implements U0.a_2 {
    @Override public Object invoke() {
        H0.C_2 result = H0.C_2.a;
        // itemState is read when onPick runs, not at construction, so onPick receives the latest
        // value rather than the one present when the callback was made.
        State itemState = this.itemState;
        switch (this.kind) {
            // Unboxing the value to Boolean throws if openedState holds null, so the state must
            // start as a Boolean, normally false.
            case 0: if ((Boolean) this.openedState.getValue()) return result;
                // The flag is set before onPick runs, so a re-entrant call made from inside onPick
                // also returns early.
                this.openedState.setValue(true);
                this.onPick.invoke(itemState.getValue());
                return result;
            case 1: if ((Boolean) this.openedState.getValue()) return result;
                this.openedState.setValue(true);
                this.onPick.invoke(itemState.getValue());
                return result;
            case 2: DateTimeFormatter dateFormatter = TransactionEditDialogKt.dateFormatter;
                if ((Boolean) this.openedState.getValue()) return result;
                this.openedState.setValue(true);
                this.onPick.invoke(itemState.getValue());
                return result;
            case 3: Set tradableTypes = InvestmentEditDialogKt.tradableTypes;
                if ((Boolean) this.openedState.getValue()) return result;
                this.openedState.setValue(true);
                this.onPick.invoke(itemState.getValue());
                return result;
            case 4: Set tradableTypes2 = InvestmentEditDialogKt.tradableTypes;
                if ((Boolean) this.openedState.getValue()) return result;
                this.openedState.setValue(true);
                this.onPick.invoke(itemState.getValue());
                return result;
            // Any kind other than 0 to 4 lands here and follows the same guard-then-pick steps.
            default: DateTimeFormatter dateFormatter2 = MealEditComponents.dateFormatter;
                if ((Boolean) this.openedState.getValue()) return result;
                this.openedState.setValue(true);
                this.onPick.invoke(itemState.getValue());
                return result;
        }
    }

    /**
     * The order is callback, opened flag, item state, kind. Swapping the two MutableState
     * arguments would make onPick receive the Boolean flag and would guard on the item instead.
     */
    public OpenPickerAction(U0.c_2 oneArgFunction, MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.onPick = oneArgFunction;
        this.openedState = mutableState;
        this.itemState = mutableState2;
    }

    public final int kind;
    public final U0.c_2 onPick;
    public final MutableState openedState;
    public final MutableState itemState;
}
