/*
 * One Function0 class serves several click callbacks, picked by kind: each case reports a choice
 * through onSelect, and most also set selectedState to false.
 */
package menu;

import androidx.compose.runtime.MutableState;

import java.time.format.DateTimeFormatter;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.model2.Role2;
import ui.settings.FamilyTabKt;
import kotlin.Unit;

public final class ClickHandler implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final MutableState selectedState;

    public ClickHandler(int kind, Function1 onSelect, MutableState selectedState) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.selectedState = selectedState;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState selectedState = this.selectedState;
        Function1 onSelect = this.onSelect;
        // Any kind other than 0 to 3 behaves exactly like kind 4.
        switch (kind) {
            // Kind 0 reports null first and only then clears the flag, while kinds 1 and 2 clear
            // the flag before reporting a role.
            case 0:
                onSelect.invoke(null);
                DateTimeFormatter formatter = MealEditComponents.dateFormatter;
                selectedState.setValue(false);
                return unit;
            case 1:
                List list = FamilyTabKt.AVATAR_EMOJIS;
                selectedState.setValue(false);
                onSelect.invoke(Role2.ADULT);
                return unit;
            case 2:
                List list2 = FamilyTabKt.AVATAR_EMOJIS;
                selectedState.setValue(false);
                onSelect.invoke(Role2.CHILD);
                return unit;
            case 3:
                List list3 = FamilyTabKt.AVATAR_EMOJIS;

                // For this kind the state holds a String, not a Boolean, so the cast throws
                // ClassCastException if a Boolean state is passed.
                String value = (String) selectedState.getValue();

                // A null value reports nothing, and this kind never resets the state.
                if (value != null) {
                    onSelect.invoke(value);
                }

                return unit;
            case 4:
                onSelect.invoke(null);
                selectedState.setValue(false);
                return unit;
            default:
                onSelect.invoke(null);
                selectedState.setValue(false);
                return unit;
        }
    }
}
