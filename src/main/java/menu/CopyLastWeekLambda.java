/*
 * Composable body that draws a fixed one-line label cut with an ellipsis; MenuComposables wraps
 * the single INSTANCE under the same key 1110156883 that is used for tracing here.
 */
package menu;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CopyLastWeekLambda implements Function2 {
    public static final CopyLastWeekLambda INSTANCE;

    static {
        CopyLastWeekLambda instance;
        instance = new CopyLastWeekLambda();
        INSTANCE = instance;
    }

    @Override
    public Object invoke(Object composer, Object $changed) {
        Composer $composer = (Composer) composer;
        int $changed2 = ((Number) $changed).intValue();
        // When the low two change bits equal 2 and the composer allows skipping, nothing changed
        // since the last composition, so the whole group is skipped.
        if (($changed2 & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Trace start and end are guarded by the same check, so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1110156883, $changed2, -1, "ru.drabetra.klubochek.ui.screens.menu.ComposableSingletons$MenuScreenKt.lambda-4.<anonymous> (MenuScreen.kt:297)");
            }
            TextKt.Text__4IGK_g("Скопировать прошлую неделю", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, $composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
