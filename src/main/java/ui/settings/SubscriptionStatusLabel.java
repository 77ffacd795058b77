/*
 * Shows the status text of one Subscription as a small padded label. The text is chosen from the
 * ordinal of subscription.status. Colour and typography come from the current Material theme, and
 * the usual Compose skip check lets it bail out when nothing changed.
 */
package ui.settings;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;

import ru.drabetra.klubochek.data.models.Subscription;

/**
 * Status badge text of a subscription.
 */
public final class SubscriptionStatusLabel implements U0.e_2 {
    /**
     * Captured when the label is built. The label re-reads its status each time the body runs.
     */
    public final Subscription subscription;

    public SubscriptionStatusLabel(Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // With changed 2 and a skipping composer, nothing is drawn again. Other values, such as 0
        // or 1, always draw.
        if (!((3 & intValue) == 2 && composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1824129015, intValue, -1, "ru.drabetra.klubochek.ui.screens.settings.SubscriptionContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SubscriptionTab.kt:163)");
            }
            String text;
            // The mapping follows the enum's declaration order, so reordering the status enum
            // changes the labels. Ordinal 0 shows the trial-period text, and ordinal 5 shows the
            // expired text.
            switch (subscription.status.ordinal()) {
                case 0: text = "Пробный период"; break;
                case 1: text = "Активна"; break;
                case 2: text = "Льготный период"; break;
                case 3: text = "Отменена"; break;
                case 4: text = "Просрочена"; break;
                case 5: text = "Истекла"; break;
                // An ordinal above 5 throws here instead of drawing an empty label.
                default: throw new H0.f_2(0);
            }
            // Padding is 12 dp horizontally and 6 dp vertically, and the text is one line with an
            // ellipsis in the labelMedium style.
            TextKt.Text__4IGK_g(text, PaddingKt.padding_VpY3zN4(Modifier.Companion_2, Dp.constructor_impl(12), Dp.constructor_impl(6)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSecondaryContainer_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelMedium(), composer, 48, 3120, 55288);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return H0.C_2.a;
    }
}
