/*
 * Renders the single-line title "Убрать награду?" (remove the reward?) through one shared static
 * instance, which RewardsScreenSingletons registers as deleteTextLambda under the key traced
 * below.
 */
package rewards;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import app.functions.TwoArgFunction;

public final class DeleteRewardTextLambda implements TwoArgFunction {
    public static final DeleteRewardTextLambda instance = new DeleteRewardTextLambda();

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // When the changed bits say 2 and the composer is skipping, the text is not redrawn and
        // the group is kept through skipToGroupEnd.
        if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(464577866, iIntValue, -1, "ru.drabetra.klubochek.ui.screens.rewards.ComposableSingletons$RewardsScreenKt.lambda-12.<anonymous> (RewardsScreen.kt:813)");
            }
            // The text is capped at one line with an ellipsis and soft wrap off, so a narrow
            // dialog title is cut short instead of wrapping.
            TextKt.Text__4IGK_g("Убрать награду?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
