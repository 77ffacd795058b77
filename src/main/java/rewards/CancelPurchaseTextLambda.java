/*
 * Renders the single-line title "Отменить покупку?" (cancel the purchase?) through one shared
 * static instance, which RewardsScreenSingletons wraps as cancelPurchaseLambda under the same key
 * this body traces.
 */
package rewards;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import app.functions.TwoArgFunction;

public final class CancelPurchaseTextLambda implements TwoArgFunction {
    public static final CancelPurchaseTextLambda instance = new CancelPurchaseTextLambda();

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // The body runs unless the low two bits of the changed mask equal 2 and the composer is
        // skipping. In that case nothing is drawn and the existing group is reused through
        // skipToGroupEnd.
        if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1204094565, iIntValue, -1, "ru.drabetra.klubochek.ui.screens.rewards.ComposableSingletons$RewardsScreenKt.lambda-15.<anonymous> (RewardsScreen.kt:852)");
            }
            TextKt.Text__4IGK_g("Отменить покупку?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
