/*
 * A zero-argument callback that writes one value into a single Compose MutableState, with kind
 * choosing the value. Depending on kind, it sets null, true or false, or flips the current
 * Boolean. Writing through setValue lets Compose schedule recomposition of whatever reads that
 * state.
 */
package menu;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.settings.FamilyTabKt;

// 0: state.value = null
// 1: true
// 2: state.value = null
// 3: state.value = null
// 4: state.value = null
// 5: state.value = false
// 6: false
// 7: true
// 8: true
// 9: true
// 10: state.value = null
// 11: state.value = null
// 12: state.value = null
// 13: !value
// 14: true
// 15: false
// 16: false
// 17: true
// 18: false
// 19: false
// 20: false
// 21: true
// 22: false
// 23: state.value = true
// 24: state.value = true
// 25: false
// 26: state.value = true
// 27: state.value = false
// 28: state.value = true
public final class StateSetterAction implements Function0 {
    /**
     * Values above 28 or below 0 reach the default branch, which stores false.
     */
    public final int kind;
    /**
     * Must hold a Boolean for kind 13, whose case casts the current value, and must accept null
     * for the kinds that clear it.
     */
    public final MutableState state;

    public StateSetterAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Each branch makes exactly one setValue call and returns this same Unit, so callers get
        // no result.
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        // Kinds 1, 7, 8, 9, 14, 17, 21, 23, 24, 26 and 28 store true; kinds 5, 6, 15, 16, 18, 19,
        // 20, 22, 25 and 27 store false; kinds 0, 2, 3, 4, 10, 11 and 12 store null. Changing one
        // kind's value means editing only its own branch.
        switch (kind) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 10:
            case 11:
            case 12:
                mutableState.setValue(null);
                return unit;
            case 1:
                mutableState.setValue(true);
                return unit;
            case 5:
            case 6:
                mutableState.setValue(false);
                return unit;
            case 7:
            case 8:
            case 9:
                mutableState.setValue(true);
                return unit;
            case 13:
                // A true value becomes false and a false one becomes true; a null value throws
                // NullPointerException when unboxed, and a non-Boolean throws ClassCastException.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return unit;
            case 14:
                mutableState.setValue(true);
                return unit;
            case 15:
                mutableState.setValue(false);
                return unit;
            case 16:
                mutableState.setValue(false);
                return unit;
            case 17:
                mutableState.setValue(true);
                return unit;
            case 18:
                mutableState.setValue(false);
                return unit;
            case 19:
                mutableState.setValue(false);
                return unit;
            case 20: {
                List emojis = FamilyTabKt.AVATAR_EMOJIS;
                mutableState.setValue(false);
                return unit;
            }
            case 21: {
                List emojis = FamilyTabKt.AVATAR_EMOJIS;
                mutableState.setValue(true);
                return unit;
            }
            case 22: {
                List emojis = FamilyTabKt.AVATAR_EMOJIS;
                mutableState.setValue(false);
                return unit;
            }
            case 23: {
                List emojis = FamilyTabKt.AVATAR_EMOJIS;
                mutableState.setValue(true);
                return unit;
            }
            case 24: {
                List emojis = FamilyTabKt.AVATAR_EMOJIS;
                mutableState.setValue(true);
                return unit;
            }
            case 25: {
                List emojis = FamilyTabKt.AVATAR_EMOJIS;
                mutableState.setValue(false);
                return unit;
            }
            case 26:
                mutableState.setValue(true);
                return unit;
            case 27:
                mutableState.setValue(false);
                return unit;
            case 28:
                mutableState.setValue(true);
                return unit;
            default:
                mutableState.setValue(false);
                return unit;
        }
    }
}
