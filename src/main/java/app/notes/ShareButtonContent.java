/*
 * Draws the content of a share button from a State. While that State holds a Loading instance, a
 * small progress spinner replaces the icon; otherwise the outlined Share icon appears with the
 * given content description. Both fields are fixed at construction, and uiState is read on every
 * invocation, so the content follows the state.
 */
package app.notes;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.ShareKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

public final class ShareButtonContent implements kotlin.jvm.functions.Function2 {
   public final String contentDescription;
   public final State uiState;

   public ShareButtonContent(String contentDescription, State uiState) {
      this.contentDescription = contentDescription;
      this.uiState = uiState;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      Composer composer = (Composer)composerValue;
      int changed = ((Number)changedValue).intValue();
      // Both branches are skipped together only when (changed & 3) is 2 and the composer allows
      // skipping.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1224344110, changed, -1, "ru.drabetra.klubochek.ui.screens.notes.PersonalScreen.<anonymous>.<anonymous> (PersonalScreen.kt:189)");
         }

         // The spinner and the icon sit in replace groups with different keys, so switching from
         // one to the other replaces the group's contents instead of mixing them.
         if (this.uiState.getValue() instanceof Loading) {
            composer.startReplaceGroup(1379105975);
            // The spinner is 20 dp square with a 2 dp stroke width.
            ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(20)), 0L, Dp.constructor_impl(2), 0L, 0, composer, 390, 26);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(1379228549);
            // contentDescription comes from the constructor, so the caller chooses the icon's
            // accessibility label.
            IconKt.Icon_ww6aTOc(ShareKt.getShare(Icons.Outlined.INSTANCE), this.contentDescription, null, 0L, composer, 0, 12);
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
