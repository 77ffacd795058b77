/*
 * Renders the fixed Russian label "this and all following" on one line. The shared static INSTANCE
 * serves as the stateless composable body for every call site.
 */
package app.calendar.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import app.functions.TwoArgFunction;

public final class TextLambda17 implements TwoArgFunction {
    public static final TextLambda17 INSTANCE = new TextLambda17();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body reads no parameters, so when the low two change bits equal 2 and skipping is
        // allowed, its earlier output stands.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-554197394, changed, -1, "ru.drabetra.klubochek.ui.screens.calendar.ComposableSingletons$EventEditDialogKt.lambda-17.<anonymous> (EventEditDialog.kt:839)");
            }
            // One line with Ellipsis overflow means a narrow container shortens the label's end
            // instead of pushing it onto a second line.
            TextKt.Text__4IGK_g("Это и все следующие", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
