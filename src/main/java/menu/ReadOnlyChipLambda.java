/*
 * Composable body for a read-only chip: draws the captured text in bodyLarge with medium weight,
 * padded 12 dp horizontally and 10 dp vertically, on one line ending in an ellipsis when too long.
 */
package menu;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ReadOnlyChipLambda implements Function2 {
    public final String text;

    public ReadOnlyChipLambda(String str) {
        this.text = str;
    }

    @Override
    public Object invoke(Object composer, Object $changed) {
        Composer $composer = (Composer) composer;
        int $changed2 = ((Number) $changed).intValue();
        // Same skip rule as the other bodies: unchanged inputs with a skipping composer end the
        // group without drawing.
        if (($changed2 & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1128259098, $changed2, -1, "ru.drabetra.klubochek.ui.screens.menu.ReadOnlyChip.<anonymous>.<anonymous> (MealEditDialog.kt:281)");
            }
            String text = this.text;
            MaterialTheme material3 = MaterialTheme.INSTANCE;
            int stable = MaterialTheme.$stable;
            Typography typography = material3.getTypography($composer, stable);
            TextStyle textStyle = typography.getBodyLarge();
            // The weight is passed as its own argument, so it overrides whatever weight bodyLarge
            // sets.
            FontWeight medium = FontWeight.Companion.getMedium();
            // The arguments are horizontal padding, then vertical padding.
            Modifier padding_VpY3zN4 = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(12), Dp.constructor_impl(10));
            Modifier modifier = padding_VpY3zN4;
            TextOverflow.Companion overflow = TextOverflow.Companion;
            int ellipsis_gIe3tQ8 = overflow.getEllipsis_gIe3tQ8();
            // No colour is given, so it comes from the style or surrounding defaults; softWrap
            // false with maxLines 1 keeps the chip to a single line.
            TextKt.Text__4IGK_g(text, modifier, 0L, 0L, null, medium, null, 0L, null, null, 0L, ellipsis_gIe3tQ8, false, 1, 0, null, textStyle, $composer, 196656, 3120, 55260);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
