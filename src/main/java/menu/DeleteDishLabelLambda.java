/*
 * Renders the fixed Russian title that asks whether to delete a dish as one Compose Text, through
 * the stateless INSTANCE that ComposableSingletons wraps under the same key, -2104237783.
 */
package menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;

public final class DeleteDishLabelLambda implements Function2 {
    public static final DeleteDishLabelLambda INSTANCE = new DeleteDishLabelLambda();
    /**
     * Skips when the low two bits of the change flags equal 2 and the composer allows skipping,
     * because the text never changes; otherwise it emits Text with ellipsis overflow and a
     * maxLines argument of 1, leaving color zero and style null.
     */
    @Override public final Object invoke(Object p1, Object p2) { Composer composer = (Composer) p1; int i = ((Number) p2).intValue(); if ((i & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); } else { if (ComposerKt.isTraceInProgress()) { ComposerKt.traceEventStart(-2104237783, i, -1, "ru.drabetra.klubochek.ui.screens.menu.ComposableSingletons$MealEditDialogKt.lambda-8.<anonymous> (MealEditDialog.kt:240)"); }; String str = "Удалить блюдо?"; Modifier modifier = null; long j = 0; TextStyle textStyle = null; int changed = 6; int ellipsis = TextOverflow.Companion.getEllipsis_gIe3tQ8(); int changed1 = 3120; int defaults = 120830; TextKt.Text__4IGK_g(str, modifier, j, j, null, null, null, j, null, null, j, ellipsis, false, 1, 0, null, textStyle, composer, changed, changed1, defaults); if (ComposerKt.isTraceInProgress()) { ComposerKt.traceEventEnd(); }; }; return Unit.INSTANCE; }
}
