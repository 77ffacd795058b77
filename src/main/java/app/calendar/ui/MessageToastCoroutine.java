/*
 * Suspend body that shows the string held in a state as a short Toast, then passes null to
 * viewModel.editErrorState.i. create and invoke copy the captured context, state and view model
 * onto a new continuation before running it.
 */
package app.calendar.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.State;

import java.time.format.DateTimeFormatter;

public final class MessageToastCoroutine extends N0.i_2 implements U0.e_2 {

    public final State resultState;
    public final Context context;
    public final EventEditViewModel viewModel;

    public MessageToastCoroutine(L0.d_2 completion, Context context, State resultState, EventEditViewModel viewModel) {
        super(2, completion);
        this.resultState = resultState;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final L0.d_2 create(Object obj, L0.d_2 continuation) {
        return new MessageToastCoroutine(continuation, this.context, this.resultState, this.viewModel);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MessageToastCoroutine) create((f1.y_2) coroutineScope, (L0.d_2) continuation)).invokeSuspend(H0.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        H0.a_2.e(obj);
        DateTimeFormatter dateTimeFormatter = CalendarScreenKt.monthYearFormatter;
        // The state must hold a String or null. Null means there is nothing to show, and the view
        // model is left untouched.
        String str = (String) resultState.getValue();
        if (str != null) {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, str, 0).show();
            viewModel.editErrorState.i(null);
        }
        return H0.C_2.a;
    }
}
