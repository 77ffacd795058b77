package app.notes;

import androidx.compose.runtime.MutableState;

import ru.drabetra.klubochek.data.models.Note;

/**
 * Marks a note as selected. Unlike SelectNoteAction, it leaves the context-menu note unchanged.
 */
public final class SetSelectedNoteAction implements U0.a_2 {
   // Selects which of the merged lambdas this instance runs.
   public final int kind;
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
      // Both kinds perform the same assignment.
      case 0:
         this.selectedNote.setValue(this.note);
         break;
      default:
         this.selectedNote.setValue(this.note);
      }

      return H0.C_2.a;
   }
}
