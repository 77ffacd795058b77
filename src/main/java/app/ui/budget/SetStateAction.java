/*
 * Click handler that writes two MutableStates in one call, with kind fixing which values go into
 * each. It serves the budget screens and the family and profile settings, for example to close one
 * flag while opening another, or to pick a role. stateA is always written before stateB.
 */
package app.ui.budget;

import androidx.compose.runtime.MutableState;

import app.functions.ZeroArgFunction;
import kotlin.Unit;
import app.model2.Role2;
import ui.settings.FamilyTabKt;
import ui.settings.ProfileTabKt;

import java.util.List;

// Sets two states at once; kind selects which values are written
public final class SetStateAction implements ZeroArgFunction {
    /**
     * 0 to 6 are matched explicitly; any other value writes true to stateA and null to stateB.
     */
    public final int kind;
    public final MutableState stateA;
    public final MutableState stateB;

    public SetStateAction(MutableState mutableState, MutableState mutableState2, int kind) {
        this.kind = kind;
        this.stateA = mutableState;
        this.stateB = mutableState2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState stateB = this.stateB;
        MutableState stateA = this.stateA;
        switch (kind) {
            // Kinds 0 and 1 write false to stateA and true to stateB, so one flag turns off as the
            // other turns on.
            case 0:
                String[] months = BudgetScreenKt.MONTH_ABBREVIATIONS;
                stateA.setValue(Boolean.FALSE);
                stateB.setValue(Boolean.TRUE);
                return unit;
            case 1:
                String[] months2 = BudgetScreenKt.MONTH_ABBREVIATIONS;
                stateA.setValue(Boolean.FALSE);
                stateB.setValue(Boolean.TRUE);
                return unit;
            case 2:
                // Kinds 2 and 3 clear stateA through BudgetScreenKt.assignFlag and then set stateB
                // to true.
                BudgetScreenKt.assignFlag(stateA, false);
                stateB.setValue(Boolean.TRUE);
                return unit;
            case 3:
                BudgetScreenKt.assignFlag(stateA, false);
                stateB.setValue(Boolean.TRUE);
                return unit;
            case 4:
                // Kind 4 writes null to stateA, so stateA must accept a nullable value; stateB is
                // set to true.
                stateA.setValue(null);
                stateB.setValue(Boolean.TRUE);
                return unit;
            case 5:
                List avatars = FamilyTabKt.AVATAR_EMOJIS;
                stateA.setValue(Boolean.FALSE);
                // Kinds 5 and 6 clear stateA and store a Role2 in stateB: ADULT for 5 and CHILD
                // for 6. stateB must therefore hold a role rather than a Boolean.
                stateB.setValue(Role2.ADULT);
                return unit;
            case 6:
                List avatars2 = FamilyTabKt.AVATAR_EMOJIS;
                stateA.setValue(Boolean.FALSE);
                stateB.setValue(Role2.CHILD);
                return unit;
            default:
                List avatars3 = ProfileTabKt.avatarEmojis;
                // Reverses the usual pattern: stateA is set to true and stateB is cleared to null.
                stateA.setValue(Boolean.TRUE);
                stateB.setValue(null);
                return unit;
        }
    }
}
