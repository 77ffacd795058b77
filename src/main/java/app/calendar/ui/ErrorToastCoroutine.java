/*
 * Suspend body that checks a result state once per run. For an ErrorState, it shows the message in
 * a long Toast and then passes null and AppearanceOptionsContent.INSTANCE to the view model's
 * listState. create builds a fresh copy bound to a new continuation, and invoke runs that copy's
 * invokeSuspend.
 */
package app.calendar.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.State;

import java.time.format.DateTimeFormatter;

public final class ErrorToastCoroutine extends N0.i_2 implements U0.e_2 {

    public final Context context;
    public final EventEditViewModel viewModel;
    public final State resultState;

    public ErrorToastCoroutine(L0.d_2 completion, Context context, State resultState, EventEditViewModel viewModel) {
        super(2, completion);
        this.context = context;
        this.viewModel = viewModel;
        this.resultState = resultState;
    }

    @Override
    public final L0.d_2 create(Object obj, L0.d_2 continuation) {
        return new ErrorToastCoroutine(continuation, this.context, this.resultState, this.viewModel);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ErrorToastCoroutine) create((f1.y_2) coroutineScope, (L0.d_2) continuation)).invokeSuspend(H0.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        H0.a_2.e(obj);
        DateTimeFormatter dateTimeFormatter = CalendarScreenKt.monthYearFormatter;
        // The state is read a single time per run, so a later error is shown only when this body
        // runs again.
        Object value = resultState.getValue();
        if (value instanceof ErrorState) {
            // A duration of 1 is Toast.LENGTH_LONG.
            Toast.makeText(context, ((ErrorState) value).message, 1).show();
            EventEditViewModel viewModel = this.viewModel;
            AppearanceOptionsContent appearanceOptionsContent = AppearanceOptionsContent.INSTANCE;
            i1.h0_2 listState = viewModel.listState;
            listState.getClass();
            // Reached only on the error path, after the toast has been shown.
            listState.j(null, appearanceOptionsContent);
        }
        return H0.C_2.a;
    }
}
