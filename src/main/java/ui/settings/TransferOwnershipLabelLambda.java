/*
 * Draws the fixed label "Передать владение" for one button, with no parameters or state. A single
 * shared instance is wrapped by SettingsComposables2.settingsLambdaS.
 */
package ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

/**
 * Label "Передать владение" of the transfer-ownership button.
 */
public final class TransferOwnershipLabelLambda implements U0.e_2 {
    public static final TransferOwnershipLabelLambda INSTANCE = new TransferOwnershipLabelLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Only the low two bits of the changed value take part in the skip decision.
        int boolVar = (3 & changed);
        // This is 1 only when those bits equal 2 and the composer reports skipping. For example,
        // changed 10 gives 10 & 3 = 2 and may skip, while changed 0 always draws.
        int openedBufferCap = boolVar == 2 ? (composer.getSkipping() ? 1 : 0) : 0;
        if (openedBufferCap == 0) {
            if (ComposerKt.isTraceInProgress()) {
                // The key equals the one used for settingsLambdaS, so a change here must be made
                // there too.
                ComposerKt.traceEventStart(1543214873, changed, -1, "ru.drabetra.klubochek.ui.screens.settings.ComposableSingletons$FamilyTabKt.lambda-19.<anonymous> (FamilyTab.kt:506)");
            }
            // The label keeps to a single line and is cut with an ellipsis when it doesn't fit.
            TextKt.Text__4IGK_g("Передать владение", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return H0.C_2.a;
    }
}
