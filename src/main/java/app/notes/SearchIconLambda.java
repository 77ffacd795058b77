/*
 * Draws the filled Search icon with a null content description, so the icon carries no
 * accessibility label. The shared INSTANCE draws it unless the changed bits and the composer allow
 * a skip.
 */
package app.notes;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class SearchIconLambda implements kotlin.jvm.functions.Function2 {
   public static final SearchIconLambda INSTANCE = new SearchIconLambda();

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      Composer composer = (Composer)composerValue;
      int changed = ((Number)changedValue).intValue();
      // The icon is skipped only when (changed & 3) is 2 and getSkipping is true; changed = 0
      // always draws.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1703777796, changed, -1, "ru.drabetra.klubochek.ui.screens.notes.ComposableSingletons$PersonalScreenKt.lambda-2.<anonymous> (PersonalScreen.kt:161)");
         }

         IconKt.Icon_ww6aTOc(SearchKt.getSearch(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // On a skip the composer still jumps to the group end, so later groups stay aligned.
         composer.skipToGroupEnd();
      }

      return kotlin.Unit.INSTANCE;
   }
}
