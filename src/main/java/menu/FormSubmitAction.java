/*
 * Pairs a three-argument callback with three Compose state holders and, when run with no
 * arguments, passes their current values to the callback. The kind given at construction picks the
 * branch. Kind 0 forwards a typed date, meal type and flag. Any other kind forwards raw values,
 * then empties the second and third states.
 */
package menu;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import app.functions.ThreeArgFunction;
import app.functions.ZeroArgFunction;
import app.model2.MealType;

import java.time.LocalDate;

public final class FormSubmitAction implements ZeroArgFunction {
    /**
     * 0 selects the typed branch; every other value selects forward-and-clear.
     */
    public final int kind;
    public final ThreeArgFunction callback;
    public final MutableState dateState;
    public final MutableState templateState;
    public final MutableState enabledState;

    public FormSubmitAction(ThreeArgFunction callback, MutableState dateState, MutableState templateState, MutableState enabledState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.dateState = dateState;
        this.templateState = templateState;
        this.enabledState = enabledState;
    }

    @Override // app.functions.ZeroArgFunction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ThreeArgFunction onSelect = this.callback;
                MutableState dateHolder = this.dateState;
                MutableState typeHolder = this.templateState;
                MutableState flagHolder = this.enabledState;
                LocalDate localDate = (LocalDate) dateHolder.getValue();
                MealType mealType = (MealType) typeHolder.getValue();
                // The flag state must hold a non-null Boolean because it is unboxed here; the
                // casts above throw unless the other states hold a LocalDate and a MealType.
                boolean enabled = ((Boolean) flagHolder.getValue()).booleanValue();
                onSelect.invoke(localDate, mealType, Boolean.valueOf(enabled));
                return Unit.INSTANCE;
            default:
                ThreeArgFunction onSubmit = this.callback;
                MutableState firstField = this.dateState;
                MutableState secondField = this.templateState;
                MutableState thirdField = this.enabledState;
                // Values are read before the reset, so the callback receives e.g. "soup" and
                // "note" and only afterwards both states become "".
                onSubmit.invoke(firstField.getValue(), secondField.getValue(), thirdField.getValue());
                secondField.setValue("");
                thirdField.setValue("");
                return Unit.INSTANCE;
        }
    }
}
