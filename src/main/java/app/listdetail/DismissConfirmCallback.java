/*
 * Completion callback that takes a boolean outcome, first sets a captured state to false and then
 * runs a confirm action only when the outcome is true.
 */
package app.listdetail;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissConfirmCallback implements Function1 {
    public final int kind;
    public final Function0 onConfirm;
    /**
     * Set to false on every call, whatever the outcome, so the flag is already reset before
     * onConfirm runs.
     */
    public final MutableState visibleState;

    public DismissConfirmCallback(Function0 onConfirm, MutableState visibleState, int kind) {
        this.kind = kind;
        this.onConfirm = onConfirm;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object result) {
        Unit unit = Unit.INSTANCE;
        Function0 onConfirm = this.onConfirm;
        MutableState visibleState = this.visibleState;
        int kind = this.kind;
        boolean success = ((Boolean) result).booleanValue();
        // Both branches do the same steps, so any kind value behaves alike. For example, result
        // true with kind 0 sets the state to false and then invokes onConfirm, while false only
        // resets the state.
        switch (kind) {
            case 0:
                List listEmojis = ListEditDialogKt.listEmojis;
                visibleState.setValue(false);
                if (success) {
                    onConfirm.invoke();
                }
                break;
            default:
                visibleState.setValue(false);
                if (success) {
                    onConfirm.invoke();
                }
                break;
        }
        return unit;
    }
}
