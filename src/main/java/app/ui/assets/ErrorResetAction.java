/*
 * Zero-argument callback that holds an optional error text and a MutableState, with its kind fixed
 * in the constructor. Kinds 7 and 8 write the text itself into the state, null included. Every
 * other kind writes false into the state, but only when the text is non-null. invoke returns Unit
 * in every case.
 */
package app.ui.assets;

import androidx.compose.runtime.MutableState;

import app.calendar.ui.EventEditDialogKt;

import java.util.List;

/**
 * Clears the error flag when an error text is present; kinds 7 and 8 store the text itself instead.
 */
public final class ErrorResetAction implements kotlin.jvm.functions.Function0 {
    @Override public Object invoke() {
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            // Example: with a text of "Empty" the state becomes false. With a null text the state
            // is left alone, so a flag that is already true stays true.
            case 0: if (this.errorText != null) this.errorState.setValue((Object) false);
                return result;
            case 1: if (this.errorText != null) this.errorState.setValue((Object) false);
                return result;
            case 2: if (this.errorText != null) this.errorState.setValue((Object) false);
                return result;
            case 3: if (this.errorText != null) this.errorState.setValue((Object) false);
                return result;
            case 4: if (this.errorText != null) this.errorState.setValue((Object) false);
                return result;
            case 5: if (this.errorText != null) this.errorState.setValue((Object) false);
                return result;
            case 6: if (this.errorText != null) this.errorState.setValue((Object) false);
                return result;
            case 7: {
                List items = EventEditDialogKt.emojis;
                // This writes the String, not a Boolean, so a null text sets the state to null.
                this.errorState.setValue(this.errorText);
                return result;
            }
            case 8: {
                List items = EventEditDialogKt.emojis;
                this.errorState.setValue(this.errorText);
                return result;
            }
            case 9: if (this.errorText != null) this.errorState.setValue(false);
                return result;
            case 10: if (this.errorText != null) this.errorState.setValue(false);
                return result;
            case 11: if (this.errorText != null) this.errorState.setValue(false);
                return result;
            // Any kind outside 0 to 11, negative ones included, lands here and behaves like the
            // flag-clearing kinds.
            default: if (this.errorText != null) this.errorState.setValue(false);
                return result;
        }
    }

    /**
     * The arguments come as text, state, kind, while kind is the first field, so callers must keep
     * this order.
     */
    public ErrorResetAction(String str, MutableState mutableState, int i) {
        this.kind = i;
        this.errorText = str;
        this.errorState = mutableState;
    }

    public final int kind;
    public final String errorText;
    public final MutableState errorState;
}
