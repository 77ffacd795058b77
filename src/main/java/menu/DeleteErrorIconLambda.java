/*
 * Draws the Material filled Delete icon tinted with the current theme's error color, through the
 * stateless INSTANCE that ComposableSingletons wraps as deleteErrorIconContent.
 */
package menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class DeleteErrorIconLambda implements Function2 {
    public static final DeleteErrorIconLambda INSTANCE = new DeleteErrorIconLambda();
    /**
     * The error color is read from MaterialTheme through the composer on every run that isn't
     * skipped, so a theme change recolors the icon; the content description string is what
     * accessibility services announce. A run is skipped when the low two flag bits are 2 and the
     * composer is skipping.
     */
    @Override public final Object invoke(Object p1, Object p2) { Composer composer = (Composer) p1; int i = ((Number) p2).intValue(); if ((i & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); } else { if (ComposerKt.isTraceInProgress()) { ComposerKt.traceEventStart(830811920, i, -1, "ru.drabetra.klubochek.ui.screens.menu.ComposableSingletons$MealEditDialogKt.lambda-3.<anonymous> (MealEditDialog.kt:212)"); }; String str = "Удалить"; int changed = 48; long errorColor = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getError_0d7_KjU(); int defaults = 4; IconKt.Icon_ww6aTOc(DeleteKt.getDelete(Icons.INSTANCE.getDefault()), str, null, errorColor, composer, changed, defaults); if (ComposerKt.isTraceInProgress()) { ComposerKt.traceEventEnd(); }; }; return Unit.INSTANCE; }
}
