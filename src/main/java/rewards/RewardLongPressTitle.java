/*
 * Draws the title of the captured Reward as a heading. It calls getTitle() on every run, so the
 * text follows the Reward object this instance was built with.
 */
package rewards;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import app.functions.TwoArgFunction;

import ru.drabetra.klubochek.data.models.Reward;

public final class RewardLongPressTitle implements TwoArgFunction {
    public final Reward reward;

    public RewardLongPressTitle(Reward reward) {
        this.reward = reward;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // Runs unless the low two changed bits are 2 and the composer is skipping.
        if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(715319708, iIntValue, -1, "ru.drabetra.klubochek.ui.screens.rewards.RewardLongPressMenu.<anonymous> (RewardsScreen.kt:749)");
            }
            // Unlike the fixed dialog titles, this allows two lines before the ellipsis, so longer
            // reward names still show mostly in full.
            TextKt.Text__4IGK_g(this.reward.getTitle(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 2, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
