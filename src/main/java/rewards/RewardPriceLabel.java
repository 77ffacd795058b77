/*
 * Draws the cost of the captured Reward as a price tag. ComposerUtil.formatPrice builds the string
 * from getCostRp() and the " RP" suffix, and the string is shown in the theme's secondary color
 * with the labelLarge style at semibold weight. Typography and colors are read from MaterialTheme
 * on each run, so theme changes reach the label without rebuilding the instance.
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
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import app.functions.TwoArgFunction;
import app.util.ComposerUtil;

import ru.drabetra.klubochek.data.models.Reward;

public final class RewardPriceLabel implements TwoArgFunction {
    public final Reward reward;

    public RewardPriceLabel(Reward reward) {
        this.reward = reward;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // The whole body, including the price formatting, is skipped when the low two changed bits
        // are 2 and the composer is skipping.
        if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(926266390, iIntValue, -1, "ru.drabetra.klubochek.ui.screens.rewards.RewardCard.<anonymous>.<anonymous>.<anonymous> (RewardsScreen.kt:479)");
            }
            String strFormatPrice = ComposerUtil.formatPrice(this.reward.getCostRp(), " RP");
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            // The same stability value is passed to both the typography lookup and the
            // color-scheme lookup.
            int i = MaterialTheme.$stable;
            TextStyle labelLarge = materialTheme.getTypography(composer, i).getLabelLarge();
            long secondary_0d7_KjU = materialTheme.getColorScheme(composer, i).getSecondary_0d7_KjU();
            FontWeight semiBold = FontWeight.Companion.getSemiBold();
            Modifier.Companion companion = Modifier.Companion;
            // Padding is 10 dp horizontally and 4 dp vertically. The text stays on one line with
            // soft wrap off.
            Modifier modifier = PaddingKt.padding_VpY3zN4(companion, Dp.constructor_impl(10), Dp.constructor_impl(4));
            TextKt.Text__4IGK_g(strFormatPrice, modifier, secondary_0d7_KjU, 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 1, 0, null, labelLarge, composer, 196656, 3456, 53208);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
