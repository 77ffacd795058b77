/*
 * Renders the one-line label of the subscription cancel action in the danger zone card, choosing
 * its text from the captured SubscriptionChoice. When a refund is available, the label offers
 * cancellation with a refund and names the formatted amount. Otherwise it says the refund is
 * unavailable.
 */
package ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import app.format.MoneyFormat;
import app.functions.TwoArgFunction;

import ru.drabetra.klubochek.data.repo.SubscriptionChoice;

public final class SubscriptionRefundTextLambda implements TwoArgFunction {
    public final SubscriptionChoice $choice;

    public SubscriptionRefundTextLambda(SubscriptionChoice subscriptionChoice) {
        this.$choice = subscriptionChoice;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        String str;
        Composer $composer = (Composer) p0;
        int $changed = ((Number) p1).intValue();
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-205456668, $changed, -1, "com.example.homeapp.ui.screens.settings.DangerZoneCard.<anonymous>.<anonymous>.<anonymous> (ProfileTab.kt:392)");
            }
            // refundAvailable alone decides the branch, and refundRub is read only when it is
            // true. A set amount with refundAvailable false still shows the unavailable text.
            if (this.$choice.refundAvailable) {
                Number refundRub = this.$choice.refundRub;
                String amount;
                // Falls back to a generic word when the refund amount is unknown or cannot be formatted.
                if (refundRub == null || (amount = MoneyFormat.formatRubles(refundRub.doubleValue())) == null) {
                    amount = "денег";
                }
                // For example, a refundRub of 150 gives 'Отменить с возвратом ' followed by
                // MoneyFormat's rendering of 150.0. A null refundRub gives 'Отменить с возвратом
                // денег', meaning cancel with a refund of money.
                str = "Отменить с возвратом " + amount;
            } else {
                // 'Возврат недоступен' means the refund is unavailable.
                str = "Возврат недоступен";
            }
            // Either label is cut with an ellipsis after one line.
            TextKt.Text__4IGK_g(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, $composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return H0.C_2.a;
    }
}
