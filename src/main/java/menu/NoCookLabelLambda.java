/*
 * Shows the fixed Russian "without cook" label as a Compose Text styled from the current
 * MaterialTheme, through the stateless INSTANCE wrapped by
 * ComposableSingletons.noCookLabelContent.
 */
package menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;

public final class NoCookLabelLambda implements Function2 {
    public static final NoCookLabelLambda INSTANCE = new NoCookLabelLambda();
    /**
     * Unlike QuantityLabelLambda and DeleteDishLabelLambda, it reads bodyLarge typography and the
     * onSurfaceVariant color from MaterialTheme during composition, so it picks up theme changes,
     * and it passes its own defaults value to go with the style and color it supplies. The skip
     * check on the low two flag bits is the same as theirs.
     */
    @Override public final Object invoke(Object p1, Object p2) { Composer composer = (Composer) p1; int i = ((Number) p2).intValue(); if ((i & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); } else { if (ComposerKt.isTraceInProgress()) { ComposerKt.traceEventStart(1689766264, i, -1, "ru.drabetra.klubochek.ui.screens.menu.ComposableSingletons$MealEditDialogKt.lambda-9.<anonymous> (MealEditDialog.kt:371)"); }; String str = "Без повара"; Modifier modifier = null; int changed = 6; int ellipsis = TextOverflow.Companion.getEllipsis_gIe3tQ8(); int changed1 = 3120; int defaults = 55290; MaterialTheme materialTheme = MaterialTheme.INSTANCE; TextStyle textStyle = materialTheme.getTypography(composer, MaterialTheme.$stable).getBodyLarge(); long onSurfaceVariant = materialTheme.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU(); TextKt.Text__4IGK_g(str, modifier, onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null, textStyle, composer, changed, changed1, defaults); if (ComposerKt.isTraceInProgress()) { ComposerKt.traceEventEnd(); }; }; return Unit.INSTANCE; }
}
