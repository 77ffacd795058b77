/*
 * Zero-argument callback that writes one fixed value into a captured Compose MutableState, chosen
 * by variant, and returns kotlin.Unit.INSTANCE. Variants 0, 4, 5, 7, 8, 13, 15, 17, 19, 22, 24 and
 * 26 store TRUE, and 9, 10, 11 and 28 store null. Every other value, including 29 and above and
 * negatives, stores FALSE.
 */
package ui.settings;

import androidx.compose.runtime.MutableState;

import app.functions.ZeroArgFunction;

import java.util.List;

public final class StateFlagSetter implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction. No case reads the state first, so repeated calls keep writing the
     * same value.
     */
    public final int variant;
    /**
     * Must accept Boolean for most variants and null for 9, 10, 11 and 28. Writing to it lets
     * Compose recompose whatever reads it.
     */
    public final MutableState state;


    public StateFlagSetter(MutableState mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override // app.functions.ZeroArgFunction
    public final Object invoke() {
        // Every branch returns this same object, whatever it writes.
        Object unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                state.setValue(Boolean.TRUE);
                return unit;
            case 1:
                state.setValue(Boolean.FALSE);
                return unit;
            case 2:
                state.setValue(Boolean.FALSE);
                return unit;
            case 3:
                state.setValue(Boolean.FALSE);
                return unit;
            case 4:
                List list = ProfileTabKt.avatarEmojis;
                state.setValue(Boolean.TRUE);
                return unit;
            case 5:
                List list2 = ProfileTabKt.avatarEmojis;
                state.setValue(Boolean.TRUE);
                return unit;
            case 6:
                List list3 = ProfileTabKt.avatarEmojis;
                state.setValue(Boolean.FALSE);
                return unit;
            case 7:
                state.setValue(Boolean.TRUE);
                return unit;
            case 8:
                state.setValue(Boolean.TRUE);
                return unit;
            case 9:
                // Variants 9, 10, 11 and 28 clear a nullable state rather than setting a flag. A
                // state whose readers expect a non-null Boolean would hand them null.
                state.setValue(null);
                return unit;
            case 10:
                state.setValue(null);
                return unit;
            case 11:
                state.setValue(null);
                return unit;
            case 12:
                // From 12 to 19 the values alternate FALSE then TRUE. 20 and 21 are both FALSE,
                // and 22 to 27 alternate again starting with TRUE.
                state.setValue(Boolean.FALSE);
                return unit;
            case 13:
                state.setValue(Boolean.TRUE);
                return unit;
            case 14:
                state.setValue(Boolean.FALSE);
                return unit;
            case 15:
                state.setValue(Boolean.TRUE);
                return unit;
            case 16:
                state.setValue(Boolean.FALSE);
                return unit;
            case 17:
                state.setValue(Boolean.TRUE);
                return unit;
            case 18:
                state.setValue(Boolean.FALSE);
                return unit;
            case 19:
                state.setValue(Boolean.TRUE);
                return unit;
            case 20:
                state.setValue(Boolean.FALSE);
                return unit;
            case 21:
                state.setValue(Boolean.FALSE);
                return unit;
            case 22:
                state.setValue(Boolean.TRUE);
                return unit;
            case 23:
                state.setValue(Boolean.FALSE);
                return unit;
            case 24:
                state.setValue(Boolean.TRUE);
                return unit;
            case 25:
                state.setValue(Boolean.FALSE);
                return unit;
            case 26:
                state.setValue(Boolean.TRUE);
                return unit;
            case 27:
                state.setValue(Boolean.FALSE);
                return unit;
            case 28:
                state.setValue(null);
                return unit;
            // Catch-all for unlisted variants: a number added without its own case stores FALSE.
            default:
                state.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
