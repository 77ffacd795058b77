/*
 * Click action that starts an address submission from form states. It marks the form as
 * submitting, clears the error, and gathers the address, title and description. It then passes
 * them to onSubmit together with a GoalUpdateHandler.
 */
package app.calendar.ui;

import androidx.compose.runtime.MutableState;

public final class SubmitAddressAction implements U0.a_2 {
    public final U0.g onSubmit;
    public final MutableState isSubmitting;
    public final MutableState errorMessage;
    public final MutableState addressState;
    public final MutableState titleState;
    public final MutableState descriptionState;
    public final U0.c_2 onCreated;

    public SubmitAddressAction(U0.g onSubmit, MutableState isSubmitting, MutableState errorMessage, MutableState addressState, MutableState titleState, MutableState descriptionState, U0.c_2 onCreated) {
        this.onSubmit = onSubmit;
        this.isSubmitting = isSubmitting;
        this.errorMessage = errorMessage;
        this.addressState = addressState;
        this.titleState = titleState;
        this.descriptionState = descriptionState;
        this.onCreated = onCreated;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.isSubmitting;
        // Runs only when readFlag returns false for isSubmitting. The state is set to TRUE and
        // errorMessage is cleared before onSubmit is called.
        if (!EventEditDialogKt.readFlag(mutableState)) {
            mutableState.setValue(Boolean.TRUE);
            MutableState mutableState2 = this.errorMessage;
            mutableState2.setValue(null);
            // The address passes through c1.o_2.x0 and toString before submission; the title and
            // description are passed as stored.
            String addressToSubmit = c1.o_2.x0((String) addressState.getValue()).toString();
            String titleToSubmit = (String) titleState.getValue();
            String goalDescription = (String) descriptionState.getValue();
            // The handler receives onCreated and the same isSubmitting and errorMessage state
            // objects that this action has just changed.
            GoalUpdateHandler onTokenReturned = new GoalUpdateHandler(onCreated, mutableState, mutableState2);
            onSubmit.invoke(addressToSubmit, titleToSubmit, goalDescription, onTokenReturned);
        }
        return H0.C_2.a;
    }
}
