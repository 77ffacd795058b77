/*
 * Renders the fixed Russian label "only this occurrence" on a single line. The static INSTANCE is
 * a stateless composable body that every caller shares.
 */
package app.calendar.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import app.functions.TwoArgFunction;

public final class TextLambda16 implements TwoArgFunction {
    public static final TextLambda16 INSTANCE = new TextLambda16();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Because nothing captured can change, an unchanged change mask and a skipping composer
        // are enough to keep the previous output.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(854992146, changed, -1, "ru.drabetra.klubochek.ui.screens.calendar.ComposableSingletons$EventEditDialogKt.lambda-16.<anonymous> (EventEditDialog.kt:833)");
            }
            // The label is truncated with an ellipsis rather than wrapped, so its height stays one
            // line whatever the available width.
            TextKt.Text__4IGK_g("Только это вхождение", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
