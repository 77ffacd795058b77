/*
 * A coroutine block that opens the system share chooser for the file in a SuccessResult held by
 * the given State. create builds a fresh copy on a new completion, and invoke runs that copy's
 * invokeSuspend at once. After the chooser attempt, NoEvent is handed to the view model's
 * eventHolder.
 */
package app.notes;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.compose.runtime.State;
import androidx.core.content.FileProvider;

import java.io.File;

public final class ShareNoteEffect extends N0.i_2 implements U0.e_2 {
   public final Context context;
   public final NotesViewModel viewModel;
   public final State uiState;

   public ShareNoteEffect(Context context, NotesViewModel viewModel, State uiState, L0.d_2 completion) {
      super(2, completion);
      this.context = context;
      this.viewModel = viewModel;
      this.uiState = uiState;
   }

   @Override
   public final L0.d_2 create(Object value, L0.d_2 completion) {
      L0.d_2 effect = new ShareNoteEffect(this.context, this.viewModel, this.uiState, completion);
      return effect;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ShareNoteEffect effect = (ShareNoteEffect)this.create(scope, (L0.d_2)completion);
      H0.C_2 unit = H0.C_2.a;
      effect.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      H0.a_2.e(result);
      // The state is read once; a value that is not a SuccessResult skips the whole block,
      // including the NoEvent hand-off.
      UiState state = (UiState)this.uiState.getValue();
      H0.C_2 unit = H0.C_2.a;
      if (state instanceof SuccessResult) {
         SuccessResult success = (SuccessResult)state;
         File file = success.file;
         String mimeType = success.mimeType;
         String title = success.title;
         // The authority passed along with the file is the package name followed by
         // ".fileprovider".
         Uri uri = FileProvider.d(this.context, file, this.context.getPackageName() + ".fileprovider");
         Intent share = new Intent("android.intent.action.SEND");
         share.setType(mimeType);
         share.putExtra("android.intent.extra.STREAM", uri);
         share.addFlags(1);
         // The chooser uses the result's title as its heading, and the inner intent carries the
         // result's MIME type and Uri as its stream.
         Intent chooser = Intent.createChooser(share, title);
         chooser.addFlags(268435456);

         Object outcome;
         // Any Throwable from startActivity is caught and passed to H0.a_2.b; the toast below is
         // shown when H0.n_2.a returns non-null for that outcome.
         try {
            this.context.startActivity(chooser);
            outcome = unit;
         } catch (Throwable error) {
            outcome = H0.a_2.b(error);
         }

         if (H0.n_2.a(outcome) != null) {
            Toast.makeText(this.context, "Нет приложения для открытия файла", 0).show();
         }

         NotesViewModel model = this.viewModel;
         NoEvent noEvent = NoEvent.INSTANCE;
         i1.h0_2 eventHolder = model.eventHolder;
         // NoEvent is handed over whether or not the chooser started.
         eventHolder.j(null, noEvent);
      }

      return unit;
   }
}
