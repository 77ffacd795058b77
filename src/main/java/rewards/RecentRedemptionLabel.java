/*
 * Draws one short text chip: the captured text in the captured color, in the theme's labelSmall
 * style at medium weight, padded and held to a single line. It keeps no state of its own, and each
 * redraw reads the typography from MaterialTheme through the composer, so a theme change restyles
 * the label.
 */
package rewards;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import app.functions.TwoArgFunction;

public final class RecentRedemptionLabel implements TwoArgFunction {
    public final String text;
    public final long color;

    public RecentRedemptionLabel(String str, long j) {
        this.text = str;
        this.color = j;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // When the low two changed bits are 2 and the composer can skip, the previous output is
        // kept through skipToGroupEnd and the theme is not read at all.
        if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1542027694, iIntValue, -1, "ru.drabetra.klubochek.ui.screens.rewards.RecentRedemptionCard.<anonymous>.<anonymous>.<anonymous> (RewardsScreen.kt:717)");
            }
            TextStyle labelSmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall();
            String str = this.text;
            long j = this.color;
            FontWeight medium = FontWeight.Companion.getMedium();
            Modifier.Companion companion = Modifier.Companion;
            int ellipsis_gIe3tQ8 = TextOverflow.Companion.getEllipsis_gIe3tQ8();
            // Padding is 8 dp horizontally and 4 dp vertically around the text.
            Modifier modifier = PaddingKt.padding_VpY3zN4(companion, Dp.constructor_impl(8), Dp.constructor_impl(4));
            // The explicit color overrides the style's color. The text is one line with an
            // ellipsis and no soft wrap, so a long text is cut short rather than making the chip
            // taller.
            TextKt.Text__4IGK_g(str, modifier, j, 0L, null, medium, null, 0L, null, null, 0L, ellipsis_gIe3tQ8, false, 1, 0, null, labelSmall, composer, 196656, 3120, 55256);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
