/*
 * Draws the filled Close icon with the content description "Закрыть поиск" each time Compose
 * invokes the shared INSTANCE, unless the changed bits and the composer allow a skip.
 */
package app.notes;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class CloseIconLambda implements kotlin.jvm.functions.Function2 {
   public static final CloseIconLambda INSTANCE = new CloseIconLambda();

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      Composer composer = (Composer)composerValue;
      int changed = ((Number)changedValue).intValue();
      // Masking changed with 3 keeps its two low bits; only the value 2 with getSkipping true
      // takes the skip path, so changed = 1 or 3 always draws.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         // Trace events are emitted only while a trace is running, so a normal run pays just for
         // the check.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1258326234, changed, -1, "ru.drabetra.klubochek.ui.screens.notes.ComposableSingletons$PersonalScreenKt.lambda-3.<anonymous> (PersonalScreen.kt:174)");
         }

         IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "Закрыть поиск", null, 0L, composer, 48, 12);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // The skip path jumps to the end of the group instead of drawing.
         composer.skipToGroupEnd();
      }

      return kotlin.Unit.INSTANCE;
   }
}
