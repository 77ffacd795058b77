/*
 * Draws the filled Search icon labelled "Поиск" for a composable slot. The stateless INSTANCE is
 * invoked by Compose and returns kotlin.Unit.
 */
package app.notes;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class SearchLabelIconLambda implements kotlin.jvm.functions.Function2 {
   public static final SearchLabelIconLambda INSTANCE = new SearchLabelIconLambda();

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      Composer composer = (Composer)composerValue;
      int changed = ((Number)changedValue).intValue();
      // Only (changed & 3) == 2 with a skipping composer avoids drawing; changed = 2 while the
      // composer is not skipping still draws.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            // Tracing brackets the icon call only while a trace is in progress.
            ComposerKt.traceEventStart(1997347794, changed, -1, "ru.drabetra.klubochek.ui.screens.notes.ComposableSingletons$PersonalScreenKt.lambda-4.<anonymous> (PersonalScreen.kt:180)");
         }

         IconKt.Icon_ww6aTOc(SearchKt.getSearch(Icons.INSTANCE.getDefault()), "Поиск", null, 0L, composer, 48, 12);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // Skipping jumps over the whole group instead of emitting the icon.
         composer.skipToGroupEnd();
      }

      return kotlin.Unit.INSTANCE;
   }
}
