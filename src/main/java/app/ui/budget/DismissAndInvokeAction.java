/*
 * Click handler for dialogs across the budget, calendar, meal and family screens, created by
 * ActionButtonContent and similar callers. Most kinds set the shared flag to false and then call
 * onConfirm, so the dialog closes before the action runs. Kinds 4 and 13 instead act once: they
 * set the flag to true and call onConfirm only while the flag is still false.
 */
package app.ui.budget;

import androidx.compose.runtime.MutableState;

import app.calendar.ui.CalendarScreenKt;
import app.calendar.ui.EventEditDialogKt;
import app.functions.ZeroArgFunction;
import kotlin.Unit;
import menu.MealEditComponents;
import ui.settings.FamilyTabKt;

import java.time.format.DateTimeFormatter;
import java.util.List;

// Updates the dialog flag state and runs the callback; kind selects the variant
public final class DismissAndInvokeAction implements ZeroArgFunction {
    /**
     * 0 to 13 are matched explicitly; any other value, such as 14, runs the default branch.
     */
    public final int kind;
    public final ZeroArgFunction onConfirm;
    public final MutableState state;

    public DismissAndInvokeAction(ZeroArgFunction zeroArgFunction, MutableState mutableState, int kind) {
        this.kind = kind;
        this.onConfirm = zeroArgFunction;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ZeroArgFunction onConfirm = this.onConfirm;
        MutableState state = this.state;
        // Clearing the flag comes before onConfirm in the closing kinds, so onConfirm sees the
        // flag already false, and the flag stays cleared even if onConfirm throws.
        switch (kind) {
            case 0:
                String[] months = BudgetScreenKt.MONTH_ABBREVIATIONS;

                state.setValue(Boolean.FALSE);
                onConfirm.invoke();
                return unit;
            case 1:
                String[] months1 = BudgetScreenKt.MONTH_ABBREVIATIONS;

                state.setValue(Boolean.FALSE);
                onConfirm.invoke();
                return unit;
            case 2:
                String[] months2 = BudgetScreenKt.MONTH_ABBREVIATIONS;

                state.setValue(Boolean.FALSE);
                onConfirm.invoke();
                return unit;
            case 3:
                String[] months3 = BudgetScreenKt.MONTH_ABBREVIATIONS;

                state.setValue(Boolean.FALSE);
                onConfirm.invoke();
                return unit;
            case 4:
                String[] months4 = BudgetScreenKt.MONTH_ABBREVIATIONS;
                // The flag must hold a non-null Boolean here, because unboxing null throws.
                // Example: with the flag false, a first click sets it to true and calls onConfirm;
                // a second click finds true and does nothing until something resets the flag.
                if (!(Boolean) state.getValue()) {
                    state.setValue(Boolean.TRUE);
                    onConfirm.invoke();
                }
                return unit;
            case 5:
                String[] months5 = BudgetScreenKt.MONTH_ABBREVIATIONS;

                state.setValue(Boolean.FALSE);
                onConfirm.invoke();
                return unit;
            case 6:
                // Writes the flag through BudgetScreenKt.assignFlag with false instead of calling
                // setValue directly, then calls onConfirm.
                BudgetScreenKt.assignFlag(state, false);
                onConfirm.invoke();
                return unit;
            case 7:
                String[] months6 = BudgetScreenKt.MONTH_ABBREVIATIONS;

                state.setValue(Boolean.FALSE);
                onConfirm.invoke();
                return unit;
            case 8:
                DateTimeFormatter formatter = CalendarScreenKt.monthYearFormatter;

                state.setValue(Boolean.FALSE);
                onConfirm.invoke();
                return unit;
            case 9:
                // Kinds 9 to 11 write through EditEventDialogKt.setStateValue with false before
                // calling onConfirm.
                EventEditDialogKt.setStateValue(state, false);
                onConfirm.invoke();
                return unit;
            case 10:
                EventEditDialogKt.setStateValue(state, false);
                onConfirm.invoke();
                return unit;
            case 11:
                EventEditDialogKt.setStateValue(state, false);
                onConfirm.invoke();
                return unit;
            case 12:
                DateTimeFormatter formatter2 = MealEditComponents.dateFormatter;

                state.setValue(Boolean.FALSE);
                onConfirm.invoke();
                return unit;
            case 13:
                // Same guard as kind 4: onConfirm runs only on the call that flips the flag from
                // false to true.
                if (!(Boolean) state.getValue()) {
                    state.setValue(Boolean.TRUE);
                    onConfirm.invoke();
                }
                return unit;
            default:
                List avatars = FamilyTabKt.AVATAR_EMOJIS;

                state.setValue(Boolean.FALSE);
                onConfirm.invoke();
                return unit;
        }
    }
}
