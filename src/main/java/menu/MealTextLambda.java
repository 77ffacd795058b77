/*
 * Composable body that shows the captured text in the theme's bodyMedium style and
 * onErrorContainer colour, padded 12 dp on every side, at most three lines with an ellipsis at the
 * cut.
 */
package menu;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class MealTextLambda implements Function2 {
    public final String text;

    public MealTextLambda(String str) {
        this.text = str;
    }

    @Override
    public Object invoke(Object composer, Object $changed) {
        Composer $composer = (Composer) composer;
        int $changed2 = ((Number) $changed).intValue();
        // Skips the whole group when the change bits say nothing changed and the composer allows
        // skipping; the theme values below are then not read.
        if (($changed2 & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1428121334, $changed2, -1, "ru.drabetra.klubochek.ui.screens.menu.MealEditDialog.<anonymous>.<anonymous>.<anonymous> (MealEditDialog.kt:185)");
            }
            String text = this.text;
            // Typography and colour scheme are read from MaterialTheme on each composition, so a
            // theme change is picked up when this recomposes.
            MaterialTheme material3 = MaterialTheme.INSTANCE;
            int stable = MaterialTheme.$stable;
            Typography typography = material3.getTypography($composer, stable);
            TextStyle textStyle = typography.getBodyMedium();
            ColorScheme colorScheme = material3.getColorScheme($composer, stable);
            long onErrorContainer_0d7_KjU = colorScheme.getOnErrorContainer_0d7_KjU();
            TextOverflow.Companion overflow = TextOverflow.Companion;
            int ellipsis_gIe3tQ8 = overflow.getEllipsis_gIe3tQ8();
            Modifier padding_3ABfNKs = PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(12));
            Modifier modifier = padding_3ABfNKs;
            // Positional arguments follow Text's parameter order: onErrorContainer is the colour,
            // overflow is the ellipsis, softWrap is false and maxLines is 3; the last three ints
            // are the composer's change and default masks.
            TextKt.Text__4IGK_g(text, modifier, onErrorContainer_0d7_KjU, 0L, null, null, null, 0L, null, null, 0L, ellipsis_gIe3tQ8, false, 3, 0, null, textStyle, $composer, 48, 3120, 55288);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
