/*
 * Composable body that shows a one-line sample of accepted code formats (six digits, or three
 * dash-separated groups of four characters) unless the hint is hidden. Compose calls invoke with
 * the composer and a change bitmask, and each call either draws inside optional trace events or
 * skips the whole group.
 */
package app.auth;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

public final class ChallengeHintLambda implements kotlin.jvm.functions.Function2 {
    public ChallengeHintLambda(boolean hideHint) { this.hideHint = hideHint; }

    public final boolean hideHint;

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composerArg = (Composer) $composer;
        int changedArg = ((Number) $changed).intValue();
        // Low bits equal to 2 mean the inputs did not change, so when the composer also allows
        // skipping, the earlier output is kept as it is.
        if ((changedArg & 3) != 2 || !composerArg.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1855618575, changedArg, -1, "ru.drabetra.klubochek.ui.screens.auth.ChallengeContent.<anonymous>.<anonymous>.<anonymous> (AuthScreen.kt:417)");
            }
            // With hideHint true nothing is emitted and the group stays empty.
            if (!hideHint) {
                TextKt.Text__4IGK_g("123456 или A1B2-C3D4-E5F6", null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(),
                    false, 1, 0, null, null,
                    composerArg, 6, 3120, 120830
                );
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerArg.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
