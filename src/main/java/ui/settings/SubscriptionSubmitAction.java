/*
 * Handles the confirm press of a multi-step subscription dialog whose state lives in Compose
 * MutableState holders shared with the dialog. Each press either moves the step forward or, at the
 * final step, passes the entered nicknames and amount text to the confirm callback. After that
 * call it clears the dialog through ProfileTabKt.resetDialogState.
 */
package ui.settings;

import androidx.compose.runtime.MutableState;

import app.functions.ThreeArgFunction;
import app.functions.ZeroArgFunction;

import java.util.List;

public final class SubscriptionSubmitAction implements ZeroArgFunction {
    public final ThreeArgFunction $onConfirm;
    public final MutableState<Integer> $step$delegate;
    public final MutableState<String> $serviceAmountText$delegate;
    public final MutableState<String> $serviceNickname$delegate;
    /**
     * Decides which nickname is submitted: the payment nickname for a paid plan, the service
     * nickname otherwise.
     */
    public final boolean $isPaidPlan;
    public final MutableState<String> $paymentNickname$delegate;
    public final MutableState<String> $result$delegate;

    /**
     * The argument order is callback, step, payment nickname, plan flag, service nickname, amount
     * text, result, which differs from the field order. Misplacing two of the String states would
     * submit the wrong values.
     */
    public SubscriptionSubmitAction(ThreeArgFunction function3, MutableState<Integer> mutableState, MutableState<String> mutableState2, boolean z, MutableState<String> mutableState3, MutableState<String> mutableState4, MutableState<String> mutableState5) {
        this.$onConfirm = function3;
        this.$step$delegate = mutableState;
        this.$paymentNickname$delegate = mutableState2;
        this.$isPaidPlan = z;
        this.$serviceNickname$delegate = mutableState3;
        this.$serviceAmountText$delegate = mutableState4;
        this.$result$delegate = mutableState5;
    }

    // Steps 1 and 2 advance the dialog; any other step submits the entered values and resets the dialog.
    @Override
    public final Object invoke() {
        MutableState<Integer> mutableState = this.$step$delegate;
        List avatarEmojis2 = ProfileTabKt.avatarEmojis;
        int invoke$lambda$7 = ((Number) mutableState.getValue()).intValue();
        if (invoke$lambda$7 == 1) {
            // From step 1 the dialog moves to 2 and returns without calling the callback.
            mutableState.setValue(2);
        } else if (invoke$lambda$7 != 2) {
            String str;
            String str2;
            String str4 = (String) this.$paymentNickname$delegate.getValue();
            // Only one nickname slot can carry a value. With isPaidPlan true, payment 'a', service
            // 'b' and amount '100', onConfirm receives ('a', null, '100'); with isPaidPlan false
            // it receives (null, 'b', '100').
            if (this.$isPaidPlan) {
                str = str4;
            } else {
                str = null;
            }
            str4 = (String) this.$serviceNickname$delegate.getValue();
            if (!this.$isPaidPlan) {
                str2 = str4;
            } else {
                str2 = null;
            }
            // The amount text is passed exactly as entered, for both plan kinds, without parsing.
            String str3 = (String) this.$serviceAmountText$delegate.getValue();
            this.$onConfirm.invoke(str, str2, str3);
            // The reset runs after onConfirm, so the callback sees the values before they are
            // cleared. If onConfirm throws, the reset is skipped and the dialog keeps its state.
            ProfileTabKt.resetDialogState(this.$step$delegate, this.$result$delegate, this.$serviceAmountText$delegate, this.$paymentNickname$delegate, this.$serviceNickname$delegate);
        } else {
            // The dialog moves to step 3, so the next press takes the submit branch.
            mutableState.setValue(3);
        }
        return H0.C_2.a;
    }
}
