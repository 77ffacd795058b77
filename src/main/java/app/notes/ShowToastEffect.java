/*
 * A coroutine block that shows message as a toast and then hands NoEvent to the view model's
 * eventHolder. create copies it onto a new completion, and invoke runs that copy at once and
 * returns H0.C_2.a.
 */
package app.notes;

import android.content.Context;
import android.widget.Toast;

public final class ShowToastEffect extends N0.i_2 implements U0.e_2 {
   public final String message;
   public final Context context;
   public final NotesViewModel viewModel;

   public ShowToastEffect(String message, Context context, NotesViewModel viewModel, L0.d_2 completion) {
      super(2, completion);
      this.message = message;
      this.context = context;
      this.viewModel = viewModel;
   }

   @Override
   public final L0.d_2 create(Object value, L0.d_2 completion) {
      L0.d_2 effect = new ShowToastEffect(this.message, this.context, this.viewModel, completion);
      return effect;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ShowToastEffect effect = (ShowToastEffect)this.create(scope, (L0.d_2)completion);
      H0.C_2 unit = H0.C_2.a;
      effect.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      H0.a_2.e(result);
      String text = this.message;
      // A null message does nothing: no toast appears and no NoEvent is handed to the event
      // holder.
      if (text != null) {
         // The toast uses the Context captured at construction.
         Toast.makeText(this.context, text, 0).show();
         NoEvent noEvent = NoEvent.INSTANCE;
         i1.h0_2 eventHolder = this.viewModel.eventHolder;
         eventHolder.j(null, noEvent);
      }

      return H0.C_2.a;
   }
}
