/*
 * Renders one note's title as Text inside a composable slot, using the Note captured when the
 * lambda was built. Each invocation draws the title unless the changed bits and the composer allow
 * a skip, and it always returns kotlin.Unit.
 */
package app.notes;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import ru.drabetra.klubochek.data.models.Note;

public final class NoteTitleText implements kotlin.jvm.functions.Function2 {
   /**
    * Fixed at construction; every recomposition reads note.title from this same object.
    */
   public final Note note;

   public NoteTitleText(Note note) {
      this.note = note;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      Composer composer = (Composer)composerValue;
      int changed = ((Number)changedValue).intValue();
      // Drawing is skipped only for (changed & 3) == 2 together with a skipping composer.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(119743259, changed, -1, "ru.drabetra.klubochek.ui.screens.notes.NoteContextMenu.<anonymous> (PersonalScreen.kt:484)");
         }

         // The title is passed with ellipsis overflow and 2 as maxLines, so a long title is cut
         // off rather than growing the layout.
         TextKt.Text__4IGK_g(this.note.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 2, 0, null, null, composer, 0, 3120, 120830);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return kotlin.Unit.INSTANCE;
   }
}
