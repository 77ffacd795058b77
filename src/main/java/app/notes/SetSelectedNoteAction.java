/*
 * Click action that stores the captured note in selectedNote when invoked; both values of kind
 * perform the same single write.
 */
package app.notes;

import androidx.compose.runtime.MutableState;

import ru.drabetra.klubochek.data.models.Note;

public final class SetSelectedNoteAction implements kotlin.jvm.functions.Function0 {
   // Selects which of the merged lambdas this instance runs.
   public final int kind;
   /**
    * The note and the state are fixed at construction, so each instance always selects the same
    * note.
    */
   public final Note note;
   public final MutableState selectedNote;

   public SetSelectedNoteAction(Note note, MutableState selectedNote, int kind) {
      this.kind = kind;
      this.note = note;
      this.selectedNote = selectedNote;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         this.selectedNote.setValue(this.note);
         break;
      default:
         this.selectedNote.setValue(this.note);
      }

      return kotlin.Unit.INSTANCE;
   }
}
