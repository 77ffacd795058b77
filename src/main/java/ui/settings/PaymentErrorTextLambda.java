/*
 * Draws the error text "Не удалось открыть страницу оплаты" (Could not open the payment page),
 * ellipsized after at most two lines. The shared INSTANCE skips drawing when Compose reports that
 * nothing changed.
 */
package ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

public final class PaymentErrorTextLambda implements U0.e_2 {
    public static final PaymentErrorTextLambda INSTANCE = new PaymentErrorTextLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Low bits equal to 2 plus an allowed skip mean unchanged inputs, so nothing is redrawn.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1529643794, intValue, -1, "ru.drabetra.klubochek.ui.screens.settings.ComposableSingletons$SubscriptionTabKt.lambda-12.<anonymous> (SubscriptionTab.kt:565)");
            }
            // Unlike the one-line labels, maxLines here is 2, so the message may wrap once before
            // the ellipsis applies.
            TextKt.Text__4IGK_g("Не удалось открыть страницу оплаты", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 2, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return H0.C_2.a;
    }
}
