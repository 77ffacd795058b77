/*
 * Draws the one-line field hint "E-mail для ответа (обязателен)" (reply e-mail, required),
 * ellipsized when it does not fit. The shared INSTANCE skips drawing when Compose reports that
 * nothing changed.
 */
package ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

public final class EmailHintTextLambda implements U0.e_2 {
    public static final EmailHintTextLambda INSTANCE = new EmailHintTextLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the change flags equal to 2, with skipping allowed, mean the inputs
        // are unchanged, so the group is skipped.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-316353287, intValue, -1, "ru.drabetra.klubochek.ui.screens.settings.ComposableSingletons$AboutTabKt.lambda-2.<anonymous> (AboutTab.kt:238)");
            }
            // The trailing false, 1 set softWrap off and maxLines to one line.
            TextKt.Text__4IGK_g("E-mail для ответа (обязателен)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return H0.C_2.a;
    }
}
