/*
 * Renders the fixed Russian label "whole series" as one line, ending in an ellipsis if it
 * overflows. The static INSTANCE is the stateless composable body, shared by every call site.
 */
package app.calendar.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import app.functions.TwoArgFunction;

public final class TextLambda15 implements TwoArgFunction {
    public static final TextLambda15 INSTANCE = new TextLambda15();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body has no inputs, so skipping on a change mask whose low two bits equal 2 never
        // leaves a stale label on screen.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(133584937, changed, -1, "ru.drabetra.klubochek.ui.screens.calendar.ComposableSingletons$EventEditDialogKt.lambda-15.<anonymous> (EventEditDialog.kt:828)");
            }
            // maxLines 1 with Ellipsis overflow keeps the label on a single line in narrow
            // layouts, cutting its tail instead of wrapping.
            TextKt.Text__4IGK_g("Вся серия", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
