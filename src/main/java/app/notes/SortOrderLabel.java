/*
 * Renders the label for a note sort order. The PINNED_FIRST order appears as an 18 dp filled
 * push-pin icon, and every other order as one line of text. The order is captured at construction,
 * and both paths map its ordinal to the same three strings, used either as the icon's content
 * description or as the text.
 */
package app.notes;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PushPinKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;

public final class SortOrderLabel implements kotlin.jvm.functions.Function2 {
   public final NoteSortOrder sortOrder;

   public SortOrderLabel(NoteSortOrder sortOrder) {
      this.sortOrder = sortOrder;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      Composer composer = (Composer)composerValue;
      int changed = ((Number)changedValue).intValue();
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(349332679, changed, -1, "ru.drabetra.klubochek.ui.screens.notes.NotesSortRow.<anonymous>.<anonymous>.<anonymous> (PersonalScreen.kt:362)");
         }

         NoteSortOrder pinnedFirst = NoteSortOrder.PINNED_FIRST;
         // This starting value is kept only for ordinal 0 in the icon branch; the text branch
         // assigns its own string.
         String label = "По обновлению";
         NoteSortOrder order = this.sortOrder;
         // Separate replace-group keys keep the icon layout and the text layout apart when the
         // order changes between recompositions.
         if (order == pinnedFirst) {
            composer.startReplaceGroup(1324173332);
            ImageVector pushPin = PushPinKt.getPushPin(Icons.Filled.INSTANCE);
            // In this branch order is PINNED_FIRST, so only the string for that constant's ordinal
            // can be chosen.
            int ordinal = order.ordinal();
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     // An ordinal outside 0 to 2 has no label and throws.
                     throw new kotlin.NoWhenBranchMatchedException();
                  }

                  label = "Закреплённые сверху";
               } else {
                  label = "По созданию";
               }
            }

            IconKt.Icon_ww6aTOc(pushPin, label, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(18)), 0L, composer, 384, 8);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(1324443063);
            // Ordinals 0, 1 and 2 map to "По обновлению", "По созданию" and "Закреплённые сверху".
            int ordinal = order.ordinal();
            String text;
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     throw new kotlin.NoWhenBranchMatchedException();
                  }

                  text = "Закреплённые сверху";
               } else {
                  text = "По созданию";
               }
            } else {
               text = "По обновлению";
            }

            // The text is kept to a single line and cut with an ellipsis.
            TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 0, 3120, 120830);
            composer.endReplaceGroup();
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return kotlin.Unit.INSTANCE;
   }
}
