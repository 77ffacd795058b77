/*
 * Draws the Material filled Delete icon with the description for removing a product, through the
 * stateless INSTANCE held by ComposableSingletons.deleteIconContent.
 */
package menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class DeleteIconLambda implements Function2 {
    public static final DeleteIconLambda INSTANCE = new DeleteIconLambda();
    /**
     * Unlike DeleteErrorIconLambda, it passes 0L as the tint, reads no theme and uses its own
     * defaults argument; it skips when the low two flag bits are 2 and the composer is skipping.
     */
    @Override public final Object invoke(Object p1, Object p2) { Composer composer = (Composer) p1; int i = ((Number) p2).intValue(); if ((i & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); } else { if (ComposerKt.isTraceInProgress()) { ComposerKt.traceEventStart(-1347282150, i, -1, "ru.drabetra.klubochek.ui.screens.menu.ComposableSingletons$MealEditDialogKt.lambda-13.<anonymous> (MealEditDialog.kt:546)"); }; int changed = 48; IconKt.Icon_ww6aTOc(DeleteKt.getDelete(Icons.INSTANCE.getDefault()), "Удалить продукт", null, 0L, composer, changed, 12); if (ComposerKt.isTraceInProgress()) { ComposerKt.traceEventEnd(); }; }; return Unit.INSTANCE; }
}
