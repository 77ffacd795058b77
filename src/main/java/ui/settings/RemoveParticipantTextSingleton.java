/*
 * Renders the fixed one-line question 'Удалить участника?' (remove participant?), cut with an
 * ellipsis on overflow, from a single stateless instance.
 */
package ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import app.functions.TwoArgFunction;

public final class RemoveParticipantTextSingleton implements TwoArgFunction {
    /**
     * The class has no fields, so one shared instance serves every caller.
     */
    public static final RemoveParticipantTextSingleton INSTANCE = new RemoveParticipantTextSingleton();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = ((Number) p1).intValue();
        // When the low two bits of $changed are 2 and the composer is skipping, the text emitted
        // earlier stays and nothing new is emitted.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1374631971, $changed, -1, "com.example.homeapp.ui.screens.settings.ComposableSingletons$FamilyTabKt.lambda-10.<anonymous> (FamilyTab.kt:414)");
            }
            TextKt.Text__4IGK_g("Удалить участника?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, $composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return H0.C_2.a;
    }
}
