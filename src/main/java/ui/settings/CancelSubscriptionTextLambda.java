/*
 * Draws the one-line label "Отменить подписку" (Cancel subscription) with an ellipsis when it does
 * not fit. A single shared INSTANCE is handed to callers, and it skips all drawing when Compose
 * reports that nothing changed.
 */
package ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

public final class CancelSubscriptionTextLambda implements U0.e_2 {
    public static final CancelSubscriptionTextLambda INSTANCE = new CancelSubscriptionTextLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The second argument holds Compose's change flags; when the low two bits equal 2 and the
        // composer permits skipping, the whole group is skipped instead of redrawn.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1048783351, intValue, -1, "ru.drabetra.klubochek.ui.screens.settings.ComposableSingletons$SubscriptionTabKt.lambda-19.<anonymous> (SubscriptionTab.kt:748)");
            }
            // softWrap is false and maxLines is 1, so a long label is cut with the ellipsis
            // instead of wrapping.
            TextKt.Text__4IGK_g("Отменить подписку", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return H0.C_2.a;
    }
}
