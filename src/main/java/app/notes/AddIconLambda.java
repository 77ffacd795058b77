/*
 * Draws the filled Add icon with the content description "Создать заметку", and Compose calls the
 * shared INSTANCE with a Composer and a changed bitmask. The result is always kotlin.Unit.
 */
package app.notes;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class AddIconLambda implements kotlin.jvm.functions.Function2 {
   /**
    * The lambda holds no state, so one shared instance is enough for every call.
    */
   public static final AddIconLambda INSTANCE = new AddIconLambda();

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      Composer composer = (Composer)composerValue;
      int changed = ((Number)changedValue).intValue();
      // The icon is skipped only when (changed & 3) equals 2 and the composer says it may skip;
      // for example changed = 0 gives 0, so the icon is always drawn.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(961054612, changed, -1, "ru.drabetra.klubochek.ui.screens.notes.ComposableSingletons$PersonalScreenKt.lambda-5.<anonymous> (PersonalScreen.kt:198)");
         }

         IconKt.Icon_ww6aTOc(AddKt.getAdd(Icons.INSTANCE.getDefault()), "Создать заметку", null, 0L, composer, 48, 12);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // When skipping, the composer must still move past this group so that later groups stay
         // aligned.
         composer.skipToGroupEnd();
      }

      return kotlin.Unit.INSTANCE;
   }
}
