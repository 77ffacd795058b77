package app.notes;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import ru.drabetra.klubochek.data.models.Note;

/**
 * Kind 0 shares the matching notes as Markdown and kind 1 as CSV. Any other kind closes search and
 * resets the query to empty.
 */
public final class NotesSearchAction implements U0.a_2 {
   // Selects which of the merged lambdas this instance runs.
   public final int kind;
   public final NotesViewModel viewModel;
   public final MutableState searchVisible;

   public NotesSearchAction(NotesViewModel viewModel, MutableState searchVisible, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.searchVisible = searchVisible;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0: {
         // Search is hidden first in every branch, even when nothing ends up being shared.
         this.searchVisible.setValue(false);
         NotesViewModel model = this.viewModel;
         InvestmentDialogState content = model.getCurrentContent();
         String query;
         if (content != null) {
            query = c1.o_2.x0(content.query).toString();
         } else {
            query = null;
         }

         // With no current content the query is empty, and an empty query selects every note.
         if (query == null) {
            query = "";
         }

         List matching;
         if (query.length() == 0) {
            matching = model.notes;
         } else {
            Iterable allNotes = model.notes;
            ArrayList filtered = new ArrayList();

            for(Object element : allNotes) {
               Note note = (Note)element;
               // A note matches if either its title or its content passes the check against the
               // query.
               if (c1.o_2.W(note.title, query, true) || c1.o_2.W(note.content, query, true)) {
                  filtered.add(element);
               }
            }

            matching = filtered;
         }

         // With no matches the share job never starts, and only the filter message is set.
         if (matching.isEmpty()) {
            model.setFilter("Нет заметок для шаринга");
         } else {
            LoadingState loading = LoadingState.instance;
            i1.h0_2 eventHolder = model.eventHolder;
            // The loading state is handed over before the share job launches, so it is already in
            // place while the job runs.
            eventHolder.j(null, loading);
            app.resume.A_2.v(androidx.lifecycle.Q.i(model), null, null, new ShareMarkdownNotesAction(model, matching, null), 3);
         }
         return H0.C_2.a;
      }
      case 1: {
         this.searchVisible.setValue(false);
         NotesViewModel model = this.viewModel;
         InvestmentDialogState content = model.getCurrentContent();
         String query;
         if (content != null) {
            query = c1.o_2.x0(content.query).toString();
         } else {
            query = null;
         }

         if (query == null) {
            query = "";
         }

         List matching;
         if (query.length() == 0) {
            matching = model.notes;
         } else {
            Iterable allNotes = model.notes;
            ArrayList filtered = new ArrayList();

            for(Object element : allNotes) {
               Note note = (Note)element;
               if (c1.o_2.W(note.title, query, true) || c1.o_2.W(note.content, query, true)) {
                  filtered.add(element);
               }
            }

            matching = filtered;
         }

         // Same flow as kind 0. Only the share action differs.
         if (matching.isEmpty()) {
            model.setFilter("Нет заметок для шаринга");
         } else {
            LoadingState loading = LoadingState.instance;
            i1.h0_2 eventHolder = model.eventHolder;
            eventHolder.j(null, loading);
            app.resume.A_2.v(androidx.lifecycle.Q.i(model), null, null, new ShareCsvNotesAction(model, matching, null), 3);
         }
         return H0.C_2.a;
      }
      default:
         this.searchVisible.setValue(false);
         this.viewModel.search("");
         return H0.C_2.a;
      }
   }
}
