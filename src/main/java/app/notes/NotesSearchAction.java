/*
 * Runs one of three toolbar actions on the notes view model, chosen by kind, and each one first
 * hides the search field by writing false to searchVisible. Kinds 0 and 1 gather the notes that
 * match the current trimmed query and share them in the view model's coroutine scope: kind 0 as
 * Markdown through ShareMarkdownNotesAction, kind 1 as CSV through ShareCsvNotesAction. Any other
 * kind hides search and resets it by calling search with an empty string.
 */
package app.notes;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import ru.drabetra.klubochek.data.models.Note;

public final class NotesSearchAction implements kotlin.jvm.functions.Function0 {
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
      // Markdown share: hide search, filter by the query, then either report that nothing matched
      // or start the share coroutine.
      case 0: {
         this.searchVisible.setValue(false);
         NotesViewModel model = this.viewModel;
         GoalState content = model.getCurrentContent();
         String query;
         if (content != null) {
            // Surrounding whitespace is removed, so "  milk " filters the same as "milk"; with no
            // current content the query becomes null here.
            query = kotlin.text.StringsKt.trim((CharSequence) content.query).toString();
         } else {
            query = null;
         }

         // A missing query is treated as empty, which selects all notes.
         if (query == null) {
            query = "";
         }

         List matching;
         // An empty query selects model.notes itself rather than a filtered copy, so every note is
         // shared.
         if (query.length() == 0) {
            matching = model.notes;
         } else {
            Iterable allNotes = model.notes;
            ArrayList filtered = new ArrayList();

            for(Object element : allNotes) {
               Note note = (Note)element;
               // A note matches when its title or its content contains the query, ignoring case;
               // for example the query "milk" keeps a note titled "Buy Milk".
               if (kotlin.text.StringsKt.contains(note.title, query, true) || kotlin.text.StringsKt.contains(note.content, query, true)) {
                  filtered.add(element);
               }
            }

            matching = filtered;
         }

         // When nothing matches, a message goes to setFilter and neither Loading nor a coroutine
         // is started.
         if (matching.isEmpty()) {
            model.setFilter("Нет заметок для шаринга");
         } else {
            Loading loading = Loading.instance;
            kotlinx.coroutines.flow.MutableStateFlow eventHolder = model.eventHolder;
            // Loading is published before launch, so it is already in place when the share
            // coroutine begins.
            eventHolder.setValue(loading);
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShareMarkdownNotesAction(model, matching, null));
         }
         return kotlin.Unit.INSTANCE;
      }
      // CSV share: the same filtering as kind 0; only the launched action differs.
      case 1: {
         this.searchVisible.setValue(false);
         NotesViewModel model = this.viewModel;
         GoalState content = model.getCurrentContent();
         String query;
         if (content != null) {
            query = kotlin.text.StringsKt.trim((CharSequence) content.query).toString();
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
               if (kotlin.text.StringsKt.contains(note.title, query, true) || kotlin.text.StringsKt.contains(note.content, query, true)) {
                  filtered.add(element);
               }
            }

            matching = filtered;
         }

         if (matching.isEmpty()) {
            model.setFilter("Нет заметок для шаринга");
         } else {
            Loading loading = Loading.instance;
            kotlinx.coroutines.flow.MutableStateFlow eventHolder = model.eventHolder;
            eventHolder.setValue(loading);
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShareCsvNotesAction(model, matching, null));
         }
         return kotlin.Unit.INSTANCE;
      }
      // Every kind other than 0 and 1 closes search and clears the query through search("").
      default:
         this.searchVisible.setValue(false);
         this.viewModel.search("");
         return kotlin.Unit.INSTANCE;
      }
   }
}
