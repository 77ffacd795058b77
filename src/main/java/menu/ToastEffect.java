/*
 * Runs as a two-argument suspend block. invoke builds a fresh copy through create, carrying over
 * the captured message state, context and view model, then runs that copy's invokeSuspend
 * directly. The body reads the message once and, when one is present, shows it and then passes
 * null to viewModel.errorHolder.i.
 */
package menu;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.State;

// Shows the pending message as a toast, then clears it.
public final class ToastEffect extends N0.i_2 implements U0.e_2 {
    public final Context context;
    public final State messageState;
    public final MealPlanViewModel viewModel;

    public ToastEffect(State messageState, Context context, MealPlanViewModel viewModel, L0.d_2 continuation) {
        super(2, continuation);
        this.messageState = messageState;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final L0.d_2 create(Object value, L0.d_2 continuation) {
        Context context = this.context;
        MealPlanViewModel viewModel = this.viewModel;
        return new ToastEffect(messageState, context, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // create ignores the cast first argument, and invokeSuspend makes no suspending call, so
        // the whole effect finishes before invoke returns.
        ToastEffect effect = (ToastEffect) create((f1.y_2) p1, (L0.d_2) p2);
        H0.C_2 unit = H0.C_2.a;

        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        H0.a_2.e(result);
        float f = MenuScreenKt.weekDayWidth;
        String message = (String) messageState.getValue();
        // A null message shows nothing and leaves errorHolder untouched; the length 0 passed to
        // makeText is Toast.LENGTH_SHORT.
        if (message != null) {
            Toast.makeText(context, message, 0).show();
            viewModel.errorHolder.i(null);
        }
        return H0.C_2.a;
    }
}
