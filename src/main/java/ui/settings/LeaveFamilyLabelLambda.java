/*
 * Draws the fixed label text "Выйти из семьи" for one button, without state or parameters. A
 * single shared instance is wrapped by SettingsComposables2.settingsLambdaO.
 */
package ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

/**
 * Label "Выйти из семьи" of the leave-family button.
 */
public final class LeaveFamilyLabelLambda implements U0.e_2 {
    public static final LeaveFamilyLabelLambda INSTANCE = new LeaveFamilyLabelLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // reports skipping. For example, changed 2 can skip, while changed 1 always draws.
        if (!((3 & changed) == 2 && composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key equals the key passed to composableLambdaInstance for
                // settingsLambdaO.
                ComposerKt.traceEventStart(1490542703, changed, -1, "ru.drabetra.klubochek.ui.screens.settings.ComposableSingletons$FamilyTabKt.lambda-15.<anonymous> (FamilyTab.kt:483)");
            }
            // The label stays on one line and is cut with an ellipsis when the button is too
            // narrow.
            TextKt.Text__4IGK_g("Выйти из семьи", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return H0.C_2.a;
    }
}
