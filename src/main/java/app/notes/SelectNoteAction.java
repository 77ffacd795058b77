/*
 * Click action that makes the captured note the selected one and then clears contextMenuNote;
 * every value of kind performs these same two writes.
 */
package app.notes;

import androidx.compose.runtime.MutableState;

import ru.drabetra.klubochek.data.models.Note;

public final class SelectNoteAction implements kotlin.jvm.functions.Function0 {
   // Selects which of the merged lambdas this instance runs.
   public final int kind;
   public final Note note;
   /**
    * Both states are shared with the caller, so each write here is seen wherever those states are
    * read.
    */
   public final MutableState selectedNote;
   public final MutableState contextMenuNote;

   public SelectNoteAction(Note note, MutableState selectedNote, MutableState contextMenuNote, int kind) {
      this.kind = kind;
      this.note = note;
      this.selectedNote = selectedNote;
      this.contextMenuNote = contextMenuNote;
   }

   @Override
   public final Object invoke() {
      MutableState state;
      switch(this.kind) {
      case 0:
         this.selectedNote.setValue(this.note);
         state = this.contextMenuNote;
         break;
      default:
         this.selectedNote.setValue(this.note);
         state = this.contextMenuNote;
      }

      // contextMenuNote is set to null only after selectedNote has been written, for every kind.
      state.setValue(null);
      return kotlin.Unit.INSTANCE;
   }
}
